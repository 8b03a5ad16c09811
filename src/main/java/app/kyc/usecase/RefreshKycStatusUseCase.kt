/*
 * Wraps the suspending KYC refresh in a Single, which fails with IllegalStateException if the
 * interactor or its result is null.
 */
package app.kyc.usecase

import com.gartara.kyc_api.KYCManager
import com.gartara.kyc_api.domain.KYCStatus
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

class RefreshKycStatusUseCase(private val kycManager: KYCManager) {

    fun refreshKycStatus(data: Unit): Single<KYCStatus> {
        return rxSingle { checkNotNull(kycManager.interactor?.refresh()) }
    }
}
