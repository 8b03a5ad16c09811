/*
 * Loads one bill's details and exposes them as view state, starting from Initializing. initialize
 * collects the use case's flow. Each success becomes a BillFetched action, which onReduceState
 * turns into the BillDetails state the fragment renders. Each failure goes to handleFailure.
 */
package com.gartara.buydata.presentation.details

import com.gartara.android_core_ui.presentation.BaseViewModel2
import com.gartara.buydata.domain.usecase.GetBillDetailsUseCase
import kotlinx.coroutines.flow.collect
import resource.Resource

class BillDetailsViewModel(private val getBillDetailsUseCase: GetBillDetailsUseCase) :
    BaseViewModel2<BillDetailsViewModel.ViewState, BillDetailsViewModel.ViewAction>(ViewState.Initializing) {


    fun initialize(billId: String) {
        launchAndRegisterJob {
            getBillDetailsUseCase(GetBillDetailsUseCase.Parameters(billId)).collect {
                if (it is Resource.Success) {
                    sendAction(ViewAction.BillFetched(it.data))
                } else if (it is Resource.Failure) {
                    // The retry block calls initialize again with the same ID, which starts a new
                    // collecting job; emissions that are neither success nor failure are ignored.
                    handleFailure(failure = it.error) {
                        initialize(billId)
                    }
                }
            }
        }
    }


    sealed class ViewState : BaseViewModel2.State {
        object Initializing : ViewState()
        data class BillDetails(val bill: com.gartara.buydata.domain.model.BillDetails) : ViewState()
    }


    sealed class ViewAction : BaseViewModel2.Action {
        data class BillFetched(val bill: com.gartara.buydata.domain.model.BillDetails) : ViewAction()
    }

    /**
     * The current state is not consulted, so a later BillFetched replaces whatever bill was shown
     * before.
     */
    override fun onReduceState(currentState: ViewState, viewAction: ViewAction) = when (viewAction) {
        is ViewAction.BillFetched -> ViewState.BillDetails(viewAction.bill)
    }

}
