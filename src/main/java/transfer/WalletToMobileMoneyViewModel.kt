package transfer

import com.gartara.android_core_ui.presentation.BaseViewModel2

/**
 * The wallet to mobile money activity's view model. The activity observes its state but renders
 * nothing for it; the screens' own view models do the work.
 */
class WalletToMobileMoneyViewModel :
    BaseViewModel2<WalletToMobileMoneyViewModel.ViewState, WalletToMobileMoneyViewModel.ViewAction>(ViewState.Idle) {

    override fun onReduceState(currentState: ViewState, viewAction: ViewAction): ViewState = currentState

    sealed class ViewState : BaseViewModel2.State {
        object Idle : ViewState()
    }

    sealed class ViewAction : BaseViewModel2.Action
}
