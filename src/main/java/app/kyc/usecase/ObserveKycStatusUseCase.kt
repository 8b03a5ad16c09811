/*
 * Turns the KYC interactor's status flow into an RxJava Flowable and drops null statuses; with no
 * interactor, the Flowable completes without emitting anything.
 */
package app.kyc.usecase

import com.gartara.kyc_api.KYCManager
import com.gartara.kyc_api.domain.KYCStatus
import io.reactivex.Flowable
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.rx2.asFlowable

class ObserveKycStatusUseCase(private val kycManager: KYCManager) {

    fun observeKycStatus(data: Unit): Flowable<KYCStatus> {
        return (kycManager.interactor?.observeStatus() ?: emptyFlow()).filterNotNull().asFlowable()
    }
}
