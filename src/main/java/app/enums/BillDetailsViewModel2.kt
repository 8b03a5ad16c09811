/*
 * Loads the user's wallet on creation, fetches bill details, creates bills, and reads the cashback
 * percentage and agent commission, turning each outcome into a ViewAction. The use-case flows emit
 * Resource values whose Loading, Success and Failure cases become matching actions. onReduceState
 * then maps every action to the ViewState of the same name. The wallet lookup starts in init, so a
 * WalletLoaded state can arrive before, between or after the results of later calls. After a bill
 * is created, the wallet is fetched again and the app-wide channel is told whether the purchase
 * succeeded or failed.
 */
package app.enums

import androidx.lifecycle.viewModelScope
import app.account2.UserWallet
import app.billpayments.data.AgentCommission
import app.billpayments.data.BillDetails
import app.domain.inject.CreateBillUseCase
import app.domain.inject.GetBill
import app.domain.inject.GetBillUseCase
import app.domain.inject.NewBill
import app.domain.inject.ValidateCustomerRefUseCase
import app.wallet10.WalletDependencies
import com.gartara.android_core_ui.presentation.BaseViewModel2
import customer.CreateBill
import app.core3.AppCommunicationChannel
import agent.GetAgentCommissionParams
import agent.GetAgentCommissionUseCase
import agent.GetCashbackPercentageUseCase2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import resource.Resource
import kotlinx.coroutines.flow.collect

/**
 * Starts in IdleState, the initial state passed to the base class.
 */
class BillDetailsViewModel2(
    private val createBillUseCase: CreateBillUseCase,
    private val getBillDetailsUseCase: GetBillUseCase,
    private val getCashbackPercentageUseCase: GetCashbackPercentageUseCase2,
    private val legacyBridgeManager: WalletDependencies,
    private val appCommunicationChannel: AppCommunicationChannel,
    private val getAgentCommissionUseCase: GetAgentCommissionUseCase,
    private val validateCustomerRefUseCase: ValidateCustomerRefUseCase
) : BaseViewModel2<BillDetailsViewModel2.ViewState, BillDetailsViewModel2.ViewAction>(
    ViewState.IdleState
) {
    init {
        // Runs during construction, so every instance starts one wallet lookup as soon as it is
        // built.
        getUserWallet()
    }

    private fun getUserWallet() {
        // The wallet read runs on the IO dispatcher. The nested launch switches back to the main
        // dispatcher to send the result, which may be null, as an action.
        viewModelScope.launch(Dispatchers.IO) {
            val wallet: UserWallet? = legacyBridgeManager.interactor.getUserWallet()
            launch(Dispatchers.Main) { sendAction(ViewAction.WalletLoaded(wallet)) }
        }
    }

    private fun refreshUserWallet() {
        // GlobalScope keeps this refresh running even after viewModelScope is cancelled. The
        // returned wallet is discarded, so no WalletLoaded action follows the refresh.
        GlobalScope.launch(Dispatchers.IO) {
            legacyBridgeManager.interactor.getUserWallet(true)
        }
    }

    fun getCashbackPercentage() {
        // Runs synchronously on the caller's thread. A null result is passed through unchanged
        // inside the CashbackPercentage action.
        val percentage = getCashbackPercentageUseCase.invoke(Unit)
        sendAction(ViewAction.CashbackPercentage(percentage))
    }

    fun createBill(newBill: NewBill) {
        viewModelScope.launch {
            // Each emitted Resource becomes exactly one action, so a Loading followed by a Success
            // moves the state from CreateBillLoadingState to SuccessCreateBill.
            createBillUseCase.invoke(newBill).collect { response ->
                when (response) {
                    is Resource.Success -> {
                        // On success the wallet refresh is started and the channel notified before
                        // the success action is sent, so both happen even if the view ignores the
                        // new state.
                        refreshUserWallet()
                        appCommunicationChannel.notifyPurchaseSuccess()
                        sendAction(ViewAction.SuccessCreateBill(response.data))
                    }
                    is Resource.Failure -> {
                        appCommunicationChannel.notifyPurchaseFailure()
                        sendAction(ViewAction.ErrorCreateBill(response.message))
                    }
                    is Resource.Loading -> sendAction(ViewAction.CreateBillLoadingAction)
                }
            }
        }
    }

    fun getAgentCommission(request: GetAgentCommissionParams) {
        launch {
            // Only Success emissions produce an action. Loading and Failure are dropped, so the
            // current state stays as it was.
            getAgentCommissionUseCase.invoke(request).collect { response ->
                if (response is Resource.Success) {
                    sendAction(ViewAction.Commission(response.data))
                }
            }
        }
    }

    fun getBillDetails(billId: String) {
        viewModelScope.launch {
            // The id is wrapped in GetBill, and the flow's Loading, Success and Failure map to
            // GetBillDetailsLoadingAction, SuccessGetBill and ErrorGetBill.
            getBillDetailsUseCase.invoke(GetBill(billId)).collect { response ->
                when (response) {
                    is Resource.Success -> sendAction(ViewAction.SuccessGetBill(response.data))
                    is Resource.Failure -> sendAction(ViewAction.ErrorGetBill(response.message))
                    is Resource.Loading -> sendAction(ViewAction.GetBillDetailsLoadingAction)
                }
            }
        }
    }

    sealed class ViewAction : BaseViewModel2.Action {
        data class SuccessGetBill(val data: BillDetails?) : ViewAction()
        data class ErrorGetBill(val error: String?) : ViewAction()
        object GetBillDetailsLoadingAction : ViewAction()

        object CreateBillLoadingAction : ViewAction()
        data class SuccessCreateBill(val data: CreateBill?) : ViewAction()
        data class ErrorCreateBill(val error: String?) : ViewAction()
        data class CashbackPercentage(val percentage: Double?) : ViewAction()
        data class Commission(val agentCommission: AgentCommission) : ViewAction()
        data class WalletLoaded(val wallet: UserWallet?) : ViewAction()
    }

    /**
     * Mirrors ViewAction one-to-one, with IdleState added as the state before any action.
     */
    sealed class ViewState : BaseViewModel2.State {
        object IdleState : ViewState()
        data class SuccessGetBill(val data: BillDetails?) : ViewState()
        data class ErrorGetBill(val error: String?) : ViewState()
        object GetBillDetailsLoadingState : ViewState()

        object CreateBillLoadingState : ViewState()
        data class SuccessCreateBill(val data: CreateBill?) : ViewState()
        data class ErrorCreateBill(val error: String?) : ViewState()
        data class CashbackPercentage(val percentage: Double?) : ViewState()
        data class Commission(val agentCommission: AgentCommission) : ViewState()
        data class WalletLoaded(val wallet: UserWallet?) : ViewState()
    }

    /**
     * Each result depends only on the action, since no branch reads currentState. For example,
     * ErrorCreateBill("x") becomes ErrorCreateBill("x") whatever the previous state was.
     */
    override fun onReduceState(
        currentState: ViewState,
        viewAction: ViewAction
    ): ViewState = when (viewAction) {

        is ViewAction.SuccessGetBill -> {
            ViewState.SuccessGetBill(viewAction.data)
        }
        is ViewAction.ErrorGetBill -> {
            ViewState.ErrorGetBill(viewAction.error)
        }
        is ViewAction.GetBillDetailsLoadingAction -> {
            ViewState.GetBillDetailsLoadingState
        }

        is ViewAction.CreateBillLoadingAction -> {
            ViewState.CreateBillLoadingState
        }
        is ViewAction.SuccessCreateBill -> {
            ViewState.SuccessCreateBill(viewAction.data)
        }
        is ViewAction.ErrorCreateBill -> {
            ViewState.ErrorCreateBill(viewAction.error)
        }
        is ViewAction.CashbackPercentage -> {
            ViewState.CashbackPercentage(viewAction.percentage)
        }
        is ViewAction.WalletLoaded -> {
            currentState.let {
                ViewState.WalletLoaded(viewAction.wallet)
            }
        }
        is ViewAction.Commission -> {
            currentState.let {
                ViewState.Commission(viewAction.agentCommission)
            }
        }
    }
}
