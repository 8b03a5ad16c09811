/*
 * Asks the KYC manager's interactor to refresh and returns the status; checkNotNull throws
 * IllegalStateException when the interactor or its result is null.
 */
package telranex

import com.gartara.android_core.usecases.UseCase
import com.gartara.kyc_api.KYCManager
import com.gartara.kyc_api.domain.KYCStatus

class RefreshKycStatusUseCase(
    private val kycManager: KYCManager
) : UseCase<Unit, KYCStatus>() {
    override suspend fun doWork(parameters: Unit) = checkNotNull(kycManager.interactor?.refresh())
}
