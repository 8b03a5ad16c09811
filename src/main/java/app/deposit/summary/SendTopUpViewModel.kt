package app.deposit.summary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.deposit.usecases.SendTopUpParams
import app.deposit.usecases.SendTopUpUseCase
import app.wallet10.WalletDependencies
import app.account2.UserWallet as Wallet2
import com.gartara.android_core_ui.presentation.BaseViewModel2
import resource.Resource

class SendTopUpViewModel(
    private val sendTopUpUseCase: SendTopUpUseCase,
    private val legacyBridgeManager: WalletDependencies,
) :
    BaseViewModel2<SendTopUpViewModel.SendTopUpState, SendTopUpViewModel.SendTopUpViewAction>(
        SendTopUpState.SendTopUpIdle
    ) {

    private val mutableState = MutableLiveData<Wallet2>()
    val state: LiveData<Wallet2> = mutableState

    init {
        loadBalance()
    }

    private fun loadBalance() {
        launch {
            val wallet = legacyBridgeManager.interactor.getUserWallet()
            mutableState.value = wallet
        }
    }

    override fun onReduceState(
        currentState: SendTopUpState,
        viewAction: SendTopUpViewAction
    ) = when (viewAction) {
        is SendTopUpViewAction.OnTopUpSent -> SendTopUpState.RequestSubmitted(viewAction.id)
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
                when (it) {
                    is Resource.Failure2 -> {
                        // Retry with the same input
                        it.error.handleFailure {
                            sendTopUp(
                                agentNumber,
                                agentName,
                                provider,
                                amount
                            )
                        }
                    }
                    is Resource.Success2 -> {
                        sendAction(SendTopUpViewAction.OnTopUpSent(it.data.id))
                    }
                }
            }
        }
    }

    sealed class SendTopUpState : State {
        object SendTopUpIdle : SendTopUpState()
        data class RequestSubmitted(val id: String?) : SendTopUpState()
    }

    sealed class SendTopUpViewAction : Action {
        object SendTopUpDismiss : SendTopUpViewAction()
        data class OnTopUpSent(val id: String?) : SendTopUpViewAction()
    }
}
