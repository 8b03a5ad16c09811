/*
 * Drives a loan confirmation screen: it fetches the agent commission, checks the wallet balance
 * against amount plus commission, loads the wallet for display, and submits the loan through one
 * of three use cases chosen by transfer type. Each public method posts a ViewAction, and
 * onReduceState turns it into the next ViewState. The commission field is the shared state.
 * getAgentCommission writes it, and validateWithCommission and the bill path of createLoan read
 * it, so getAgentCommission should finish before those two are called.
 */
package app.priremex.di

import agent.GetAgentCommissionParams
import agent.GetAgentCommissionUseCase
import app.bills.model.UserRole
import app.core2.UserSession
import app.domain.inject.CreateBillUseCase
import app.domain.inject.CreateGlovoUseCase
import app.domain.inject.CreateLoanUseCase
import app.domain.inject.NewBill
import app.loan.LoanConfirmationDataHolder
import app.wallet10.WalletDependencies
import com.gartara.android_core_ui.presentation.BaseViewModel2
import customer.TransferType
import resource.Resource
import app.account2.UserWallet
import kotlinx.coroutines.flow.collect

/**
 * Starts in InitialState. legacyBridgeManager is used here only to reach its interactor for
 * reading the user wallet.
 */
class LoanConfirmationViewModel(
    private val createLoanUseCase: CreateLoanUseCase,
    private val createBillUseCase: CreateBillUseCase,
    private val legacyBridgeManager: WalletDependencies,
    private val createGlovoUseCase: CreateGlovoUseCase,
    private val getAgentCommissionUseCase: GetAgentCommissionUseCase,
) :
    BaseViewModel2<LoanConfirmationViewModel.ViewState, LoanConfirmationViewModel.ViewAction>
        (ViewState.InitialState) {

    sealed class ViewState : BaseViewModel2.State {
        object InitialState : ViewState()
        object LoanCreatedState : ViewState()
        data class OnValidateBalance(val isValid: Boolean) : ViewState()
        data class OnBalanceLoaded(val wallet: UserWallet?) : ViewState()
        data class OnCommissionLoaded(private val commission: Int) : ViewState()
    }

    sealed class ViewAction : BaseViewModel2.Action {
        object LoanCreated : ViewAction()
        object Reset : ViewAction()
        data class ValidateBalance(val isValid: Boolean) : ViewAction()
        data class BalanceLoaded(val wallet: UserWallet?) : ViewAction()
        data class OnCommissionLoaded(val commission: Int) : ViewAction()
    }

    /**
     * The current state is ignored, so each action maps to exactly one state. For example,
     * BalanceLoaded(null) yields OnBalanceLoaded(null) whatever state came before.
     */
    override fun onReduceState(currentState: ViewState, viewAction: ViewAction): ViewState {
        return when (viewAction) {
            ViewAction.LoanCreated -> ViewState.LoanCreatedState
            ViewAction.Reset -> ViewState.InitialState
            is ViewAction.ValidateBalance -> ViewState.OnValidateBalance(viewAction.isValid)
            is ViewAction.BalanceLoaded -> ViewState.OnBalanceLoaded(viewAction.wallet)
            is ViewAction.OnCommissionLoaded -> ViewState.OnCommissionLoaded(viewAction.commission)
        }
    }

    /**
     * Routes by loanData.type: DOMESTIC goes to createLoanUseCase, GLOVO goes to
     * createGlovoUseCase, and any other type is sent as a bill flagged isLoan. Every branch
     * handles results the same way: Success posts LoanCreated, and Failure goes to handleFailure
     * with a retry that calls createLoan again with the same data.
     */
    fun createLoan(loanData: LoanConfirmationDataHolder) {
        launchAndRegisterJob {
            if (loanData.type == TransferType.DOMESTIC) {
                createLoanUseCase(
                    CreateLoanUseCase.Params(
                        loanData.amount,
                        loanData.phoneNumber,
                        loanData.note,
                        loanData.merchant.displayName,
                        loanData.merchant.id,
                    )
                ).collect { resource ->
                    if (resource is Resource.Success) {
                        sendAction(ViewAction.LoanCreated)
                    }

                    if (resource is Resource.Failure) {
                        // The retry re-enters createLoan from the top, so it rechecks the type
                        // and, on the bill path, reads commission as it is at retry time.
                        handleFailure(resource.getAndmarkHandled()) {
                            createLoan(loanData)
                        }
                    }
                }
            }


            // This check continues the DOMESTIC one above, and its else covers every type
            // other than DOMESTIC and GLOVO.
            else if (loanData.type == TransferType.GLOVO) {
                // A null courierName is sent as an empty string.
                createGlovoUseCase(
                    CreateGlovoUseCase.Params(
                        loanData.amount,
                        loanData.phoneNumber,
                        loanData.note,
                        loanData.merchant.displayName,
                        loanData.merchant.id,
                        loanData.note,
                        loanData.courierName ?: ""
                    )
                ).collect { resource ->
                    if (resource is Resource.Success) {
                        sendAction(ViewAction.LoanCreated)
                    }

                    if (resource is Resource.Failure) {
                        handleFailure(resource.getAndmarkHandled()) {
                            createLoan(loanData)
                        }
                    }
                }

            } else {
                // Missing customerRef text fields and a missing first service id become empty
                // strings, while fee, customerFee and the service name stay null. A commission of
                // null or 0 is sent as null, and 50 is sent as 50.
                createBillUseCase(
                    NewBill(
                        amount = loanData.amount,
                        serviceId = loanData.merchant.services?.firstOrNull()?.id ?: "",
                        provider = loanData.merchant.provider,
                        customerRef = loanData.note,
                        customerName = loanData.customerRef?.customerName ?: "",
                        requestRef = loanData.customerRef?.requestRef ?: "",
                        transactionRef = loanData.customerRef?.transactionRef ?: "",
                        merchantDisplayName = loanData.merchant.displayName,
                        charge = loanData.customerRef?.fee,
                        sbCharge = loanData.customerRef?.customerFee,
                        serviceName = loanData.merchant.services?.firstOrNull()?.displayName,
                        phoneNumber = loanData.phoneNumber,
                        isLoan = true,
                        merchantName = loanData.merchant.name,
                        // Only a positive agent commission is sent with the bill
                        agentCommission = commission.takeIf { (it ?: 0) > 0 },
                    )
                ).collect { resource ->
                    if (resource is Resource.Success) {
                        sendAction(ViewAction.LoanCreated)
                    }

                    if (resource is Resource.Failure) {
                        handleFailure(resource.getAndmarkHandled()) {
                            createLoan(loanData)
                        }
                    }

                }
            }
        }
    }

    fun reset() {
        // The reducer maps Reset back to InitialState.
        sendAction(ViewAction.Reset)
    }

    /**
     * Compares amount plus commission with the wallet balance. With amount 1000, commission 50 and
     * balance 1020.0, the sum 1050 exceeds the balance and ValidateBalance(false) is posted. A
     * null balance counts as 0.0, so only a total of 0 passes in that case.
     */
    fun validateWithCommission(amount: Int) {
        launchAndRegisterJob {
            // Without a loaded commission the balance cannot be validated
            val currentCommission = commission ?: run {
                sendAction(ViewAction.ValidateBalance(false))
                return@launchAndRegisterJob
            }
            val wallet = legacyBridgeManager.interactor.getUserWallet()
            val balance: Double = wallet.balance ?: 0.0
            val isValid = (amount + currentCommission) <= balance
            sendAction(ViewAction.ValidateBalance(isValid))
        }
    }

    fun loadBalance() {
        launchAndRegisterJob {
            // The wallet is forwarded to BalanceLoaded as it comes back, without any check on its
            // balance.
            val wallet = legacyBridgeManager.interactor.getUserWallet(false)
            sendAction(ViewAction.BalanceLoaded(wallet))
        }
    }

    /**
     * Only agents call the use case. The amount is sent as a Double together with the transfer
     * type's action and type keys and the optional phone number.
     */
    fun getAgentCommission(amount: Int, transferType: TransferType, phoneNumber: String?) {
        launchAndRegisterJob {
            if (isAgent) {
                getAgentCommissionUseCase(
                    GetAgentCommissionParams(
                        amount.toDouble(),
                        transferType.actionKey,
                        transferType.typeKey,
                        phoneNumber
                    )
                ).collect { resource ->
                    if (resource is Resource.Success) {
                        val agentCommission = resource.data.commission
                        // Stored before the action is posted so that a validation or bill started
                        // after this point uses the new value.
                        commission = agentCommission
                        sendAction(ViewAction.OnCommissionLoaded(agentCommission))
                    }

                    if (resource is Resource.Failure) {
                        val exception = resource.getAndmarkHandled()
                        exception.printStackTrace()
                        // The retry repeats the request with the same amount, type and phone
                        // number. Until a later success, commission keeps whatever value it had
                        // before.
                        handleFailure(exception) {
                            getAgentCommission(
                                amount, transferType, phoneNumber
                            )
                        }
                    }
                }
            } else {
                // Non-agents pay no commission
                commission = 0
                // With commission 0, validateWithCommission reduces to amount <= balance, and the
                // bill path sends no agentCommission.
                sendAction(ViewAction.OnCommissionLoaded(0))
            }
        }
    }

    // Agent commission for the current amount; null until loaded
    var commission: Int? = null
        /**
         * Only this view model writes it, from getAgentCommission.
         */
        private set
    /**
     * Read once when the view model is built, so a later role change in UserSession does not
     * change which branch getAgentCommission takes.
     */
    val isAgent = UserSession.getInstance().role == UserRole.AGENT
}
