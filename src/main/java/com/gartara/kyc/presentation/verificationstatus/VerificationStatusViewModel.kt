/*
 * Keeps the current KYC status for the verification status screen and acknowledges it as it
 * changes. On construction it starts the status use case, collects its flow into KYCStatusUpdated
 * actions, and onReduceState copies each status into ViewState. A subscription on kycStatus then
 * passes each non-null value to acknowledgeStatus, which launches the acknowledgement use cases.
 */
package com.gartara.kyc.presentation.verificationstatus

import androidx.lifecycle.viewModelScope
import com.gartara.kyc.core.presentation.BaseViewModel
import com.gartara.kyc.domain.usecases.AcknowledgeDocumentStatusChangeUseCase
import com.gartara.kyc.domain.usecases.ObserveKYCStatusUseCase
import com.gartara.kyc.domain.usecases.SetDidAcknowledgedVerificationStatusUseCase
import com.gartara.kyc_api.domain.KYCStatus
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal class VerificationStatusViewModel(
    private val observeKYCStatusUseCase: ObserveKYCStatusUseCase,
    private val acknowledgeDocumentStatusChangeUseCase: AcknowledgeDocumentStatusChangeUseCase,
    private val setDidAcknowledgedVerificationStatusUseCase: SetDidAcknowledgedVerificationStatusUseCase
) : BaseViewModel<VerificationStatusViewModel.ViewState, VerificationStatusViewModel.Action>(ViewState()) {

    data class ViewState(
        val kycStatus: KYCStatus? = null
    ) : BaseViewState

    sealed class Action : BaseAction {
        data class KYCStatusUpdated(val kycStatus: KYCStatus?) : Action()
    }

    init {
        observeKYCStatusUseCase.invoke(Unit)

        viewModelScope.launch {
            observeKYCStatusUseCase.observe().collect { status ->
                sendAction(Action.KYCStatusUpdated(status))
            }
        }

        viewModelScope.launch {
            // Null statuses, including the initial default ViewState value, are skipped, so
            // acknowledgement only runs once a real status has arrived.
            subscribeToProperty(property = ViewState::kycStatus) { status ->
                status?.let {
                    acknowledgeStatus(status = it)
                }
            }
        }
    }

    /**
     * The two checks are independent, so one status can launch both use cases, for example a
     * Verified status whose document status is also completed.
     */
    private fun acknowledgeStatus(status: KYCStatus) {
        if (status.documentStatus.isCompleted) {
            // Runs outside the view model scope so the acknowledgement is not cancelled with the screen
            GlobalScope.launch {
                acknowledgeDocumentStatusChangeUseCase.invokeStateless(Unit)
            }
        }
        // Either the overall Verified status or a verified document status is enough to store
        // didAcknowledged as true.
        if (status is KYCStatus.Verified || status.documentStatus.isVerified) {
            GlobalScope.launch {
                setDidAcknowledgedVerificationStatusUseCase.invokeStateless(
                    SetDidAcknowledgedVerificationStatusUseCase.Parameters(
                        didAcknowledged = true
                    )
                )
            }
        }
    }

    /**
     * KYCStatusUpdated is the only action, so this when covers every case and always replaces
     * kycStatus, even with null.
     */
    override fun onReduceState(currentState: ViewState, viewAction: Action) = when (viewAction) {
        is Action.KYCStatusUpdated -> currentState.copy(kycStatus = viewAction.kycStatus)
    }
}
