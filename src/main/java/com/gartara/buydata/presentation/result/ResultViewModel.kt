/*
 * Holds a state that never changes, since onReduceState returns the current state for any action
 * and ViewAction declares no subtypes.
 */
package com.gartara.buydata.presentation.result

import com.gartara.android_core_ui.presentation.BaseViewModel2

class ResultViewModel() :
    BaseViewModel2<ResultViewModel.ViewState, ResultViewModel.ViewAction>(ResultViewModel.ViewState()) {


    class ViewState : BaseViewModel2.State

    override fun onReduceState(currentState: ViewState, viewAction: ViewAction): ViewState {
        return currentState
    }

    sealed class ViewAction : BaseViewModel2.Action {

    }
}
