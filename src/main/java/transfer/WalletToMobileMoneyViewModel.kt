package transfer

import app.account2.UserWallet
import app.usecase.DefaultWalletUseCase
import com.gartara.android_core_ui.presentation.BaseViewModel2
import kotlinx.coroutines.flow.collect
import resource.Resource

/**
 * The wallet to mobile money activity's view model: loads the default wallet the flow withdraws
 * from when the flow starts. The activity observes its state but renders nothing for it; the
 * screens' own view models do the work.
 */
class WalletToMobileMoneyViewModel(
    private val defaultWalletUseCase: DefaultWalletUseCase
) : BaseViewModel2<WalletToMobileMoneyViewModel.ViewState, WalletToMobileMoneyViewModel.ViewAction>(ViewState.Idle) {

    init {
        loadDefaultWallet()
    }

    private fun loadDefaultWallet() {
        launchAndRegisterJob {
            defaultWalletUseCase.invoke(Unit).collect {
                if (it is Resource.Success) sendAction(ViewAction.WalletAction(it.data))
                if (it is Resource.Failure) handleFailure(it.throwable, ::loadDefaultWallet)
            }
        }
    }

    override fun onReduceState(currentState: ViewState, viewAction: ViewAction): ViewState = when (viewAction) {
        is ViewAction.WalletAction -> ViewState.WalletLoaded(viewAction.wallet)
    }

    sealed class ViewState : BaseViewModel2.State {
        object Idle : ViewState()
        data class WalletLoaded(val wallet: UserWallet) : ViewState()
    }

    sealed class ViewAction : BaseViewModel2.Action {
        data class WalletAction(val wallet: UserWallet) : ViewAction()
    }
}
