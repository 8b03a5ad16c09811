/*
 * Drives the send top-up screen. On creation it fetches the user's wallet into walletLiveData.
 * sendTopUp runs the use case flow and turns a successful result into an OnTopUpSent action. The
 * base class passes each action through onReduceState to get the next state. The screen starts in
 * Idle, and dismiss returns it there.
 */
package app.deposit.summary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.deposit.usecases.SendTopUpParams
import app.deposit.usecases.SendTopUpUseCase
import app.wallet10.WalletDependencies
import app.account2.UserWallet
import com.gartara.android_core_ui.presentation.BaseViewModel2
import kotlinx.coroutines.flow.collect
import resource.Resource

class SendTopUpViewModel(
    private val sendTopUpUseCase: SendTopUpUseCase,
    private val legacyBridgeManager: WalletDependencies,
) :
    BaseViewModel2<SendTopUpViewModel.SendTopUpState, SendTopUpViewModel.SendTopUpViewAction>(
        SendTopUpState.SendTopUpIdle
    ) {

    /**
     * This is the writable backing holder, and only the read-only walletLiveData is exposed, so
     * observers cannot replace the wallet.
     */
    private val mutableState = MutableLiveData<UserWallet>()
    val walletLiveData: LiveData<UserWallet> = mutableState

    init {
        loadBalance()
    }

    private fun loadBalance() {
        launch {
            val wallet = legacyBridgeManager.interactor.getUserWallet()
            mutableState.value = wallet
        }
    }

    /**
     * The new state depends only on the action and currentState is ignored: OnTopUpSent("x") gives
     * SendTopUpRequestSubmitted("x"), and a dismiss gives Idle even when the screen is already
     * idle.
     */
    override fun onReduceState(
        currentState: SendTopUpState,
        viewAction: SendTopUpViewAction
    ) = when (viewAction) {
        is SendTopUpViewAction.OnTopUpSent -> SendTopUpState.SendTopUpRequestSubmitted(viewAction.id)
        SendTopUpViewAction.SendTopUpDismiss -> SendTopUpState.SendTopUpIdle
    }

    fun dismiss() {
        sendAction(SendTopUpViewAction.SendTopUpDismiss)
    }

    fun sendTopUp(
        agentNumber: String,
        agentName: String,
        provider: String,
        amount: String
    ) {
        launchAndRegisterJob {
            sendTopUpUseCase(
                SendTopUpParams(
                    agentNumber, agentName, amount, provider
                )
            ).collect {
                // Only a Success emission dispatches an action, and Loading emissions leave the
                // state unchanged.
                when (it) {
                    is Resource.Failure -> {
                        // Retry with the same input
                        handleFailure(it.error) {
                            // The retry lambda calls sendTopUp again with the same four arguments,
                            // which launches a new job and starts a fresh collection of the use
                            // case flow.
                            sendTopUp(
                                agentNumber,
                                agentName,
                                provider,
                                amount
                            )
                        }
                    }
                    is Resource.Success -> {
                        sendAction(SendTopUpViewAction.OnTopUpSent(it.data.id))
                    }
                    is Resource.Loading -> Unit
                }
            }
        }
    }

    sealed class SendTopUpState : State {
        object SendTopUpIdle : SendTopUpState()
        data class SendTopUpRequestSubmitted(val requestId: String?) : SendTopUpState()
    }

    sealed class SendTopUpViewAction : Action {
        object SendTopUpDismiss : SendTopUpViewAction()
        data class OnTopUpSent(val id: String?) : SendTopUpViewAction()
    }
}
