/*
 * Starts the MSISDN verification use case as soon as it is created, collecting and discarding its
 * emissions. Its state and actions carry no data, and the reducer always returns a fresh empty
 * state.
 */
package com.gartara.kyc.presentation.summary

import com.gartara.kyc.core.presentation.BaseViewModel
import com.gartara.kyc.domain.usecases.VerifyMSISDNUseCase
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal class SummaryViewModel(
    private val verifyMSISDNUseCase: VerifyMSISDNUseCase
) :
    BaseViewModel<SummaryViewModel.ViewState, SummaryViewModel.Action>(ViewState()) {

    init {
        // GlobalScope is not tied to this ViewModel, so clearing the ViewModel does not cancel the
        // collection.
        GlobalScope.launch {
            verifyMSISDNUseCase(Unit).collect {
                // Statuses are ignored; collecting only runs the verification
            }
        }
    }

    class ViewState : BaseViewState

    class Action : BaseAction

    /**
     * Both arguments are ignored; there is no state to carry over.
     */
    override fun onReduceState(currentState: ViewState, viewAction: Action): ViewState {
        return ViewState()
    }
}
