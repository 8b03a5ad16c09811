/*
 * Runs the suspending MSISDN identity check as a Completable; with no interactor, it completes at
 * once and no check runs.
 */
package app.kyc.usecase

import com.gartara.kyc_api.KYCManager
import io.reactivex.Completable
import kotlinx.coroutines.rx2.rxCompletable

class VerifyKycMsisdnUseCase(private val kycManager: KYCManager) {

    fun verifyKycMsisdn(data: Unit): Completable {
        return rxCompletable { kycManager.interactor?.runISDNIdentityCheck() }
    }

}
