/*
 * Turns customer-reference validation, amount options, recent bills and the user's wallet into one
 * observable state. Each public method emits an Action through sendAction, and onReduceState maps
 * each Action to exactly one State. Loading the wallet starts as soon as the view model is built.
 * Validation reads the wallet itself to get the currency, so callers need not wait for getWallet
 * first.
 */
package app.bills

import app.account2.UserWallet
import app.domain.inject.GetRecentBillsUseCase
import app.domain.inject.ValidateCustomerRef
import app.domain.inject.ValidateCustomerRefUseCase
import app.wallet10.WalletDependencies
import com.gartara.android_core_ui.presentation.BaseViewModel2
import customer.BillCategory
import customer.CustomerRef
import customer.MerchantProvider
import customer.RecentBill
import customer.RecentBillsRequest
import customer.toAmountOptionModel
import customer.toRecentBillModel
import agent.GetAmountOptionsUseCase
import kotlinx.coroutines.flow.collect
import resource.Resource
import app.payments.ui.AmountOptionUI as AmountOption
import app.payments.ui.RecentBillUI as RecentBillModel

internal class CustomerRefViewModel(
    private val validateCustomerRefUseCase: ValidateCustomerRefUseCase,
    private val getAmountOptionsUseCase: GetAmountOptionsUseCase,
    private val recentBillsUseCase: GetRecentBillsUseCase,
    private val legacyBridgeManager: WalletDependencies
) : BaseViewModel2<CustomerRefViewModel.State, CustomerRefViewModel.Action>(initialState = CustomerRefViewModel.State.Initial) {

    init {
        // The wallet request starts at construction, so a WalletLoaded state can arrive before or
        // after states from calls the screen makes later.
        getWallet()
    }

    fun loadAmountOptions(currency: String) {
        // Runs without a coroutine: the options come back from doWork at once and are mapped to UI
        // models before they are sent, unlike recent bills, which are mapped in the reducer.
        sendAction(Action.AmountOptionsAction(getAmountOptionsUseCase.doWork(currency).map { it.toAmountOptionModel() }))
    }

    fun getRecentBills(source: String) {
        launchAndRegisterJob {
            val request = RecentBillsRequest(source = source)
            // Only Success produces an action; Loading and Failure are ignored, so a failed fetch
            // leaves the current state unchanged and shows no error.
            recentBillsUseCase(parameters = request).collect { resource ->
                when (resource) {
                    is Resource.Loading -> {

                    }

                    is Resource.Success -> {
                        sendAction(Action.RecentBillsAction(bills = resource.data))
                    }

                    is Resource.Failure -> {

                    }
                }
            }
        }
    }

    /**
     * Public as well as called from init, so the screen can ask for the wallet again and get a
     * fresh WalletLoaded state.
     */
    fun getWallet() {
        launchAndRegisterJob {
            sendAction(
                Action.WalletLoadedAction(
                    wallet = legacyBridgeManager.interactor.getUserWallet()
                )
            )
        }
    }


    /**
     * Ignores currentState and builds the result only from the action, so the latest action always
     * wins; for example, a LoadingAction from validation replaces a RecentBills state that was
     * shown before.
     */
    override fun onReduceState(currentState: State, viewAction: Action): State {
        return when (viewAction) {
            is Action.AmountOptionsAction -> State.AmountOptions(viewAction.options)
            Action.LoadingAction -> State.Loading
            is Action.ErrorAction -> State.Error(viewAction.error)
            is Action.ValidateCustomerRefSuccessAction -> {
                State.ValidateCustomerRefSuccess(viewAction.customerRef)
            }

            is Action.WalletLoadedAction -> {
                State.WalletLoaded(viewAction.wallet)
            }

            is Action.RecentBillsAction -> {
                // Converts each domain RecentBill to its UI model here, so RecentBillsAction
                // carries domain data while the state carries UI data.
                State.RecentBills(viewAction.bills.map {
                    it.toRecentBillModel()
                })
            }

            is Action.CustomerDetailsLoadedAction -> {
                State.CustomerDetailsLoaded(viewAction.customerRef, viewAction.userWallet)
            }
        }
    }

    /**
     * goToSummary decides which success state validation ends in; amount and phoneNumber are
     * optional and are passed on as null when left out.
     */
    fun validateCustomerRef(
        merchant: String,
        provider: MerchantProvider,
        displayName: String,
        isPrePaid: Boolean,
        customerRef: String,
        merchantServiceId: String,
        category: BillCategory,
        serviceName: String,
        amount: Int? = null,
        phoneNumber: String? = null,
        logo: String,
        goToSummary: Boolean = true
    ) {
        launchAndRegisterJob {
            val interactor = legacyBridgeManager.interactor
            // The request currency comes from the wallet read at call time, not from any earlier
            // WalletLoaded state.
            val wallet = interactor.getUserWallet()
            val customerRefRequest = ValidateCustomerRef(
                merchant = merchant,
                provider = provider,
                displayName = displayName,
                isPrePaid = isPrePaid,
                customerRef = customerRef,
                currency = wallet.currency.toString(),
                merchantServiceId = merchantServiceId,
                category = category,
                amount = amount,
                phoneNumber = phoneNumber,
                serviceName = serviceName,
                logo = logo
            )
            validateCustomerRefUseCase(
                parameters = customerRefRequest
            ).collect { resource ->
                when (resource) {
                    is Resource.Loading -> sendAction(Action.LoadingAction)
                    is Resource.Success -> {
                        // With goToSummary true, success yields ValidateCustomerRefSuccess with
                        // the reference only; with false, it yields CustomerDetailsLoaded, which
                        // also carries the wallet.
                        if (goToSummary) {
                            sendAction(
                                Action.ValidateCustomerRefSuccessAction(
                                    customerRef = resource.data
                                )
                            )
                        } else {
                            // Reads the wallet again after validation, so CustomerDetailsLoaded
                            // pairs the validated reference with the wallet as it is at that
                            // moment.
                            val userWallet = legacyBridgeManager.interactor.getUserWallet()
                            sendAction(
                                Action.CustomerDetailsLoadedAction(
                                    customerRef = resource.data,
                                    userWallet = userWallet
                                )
                            )
                        }
                    }
                    is Resource.Failure -> {
                        // A failure replaces whatever state came before with Error, including the
                        // Loading state sent by this same flow.
                        sendAction(Action.ErrorAction(resource.error))
                    }
                }
            }
        }
    }

    /**
     * Exactly one of these states is current at a time; Initial holds only until the first action
     * is reduced.
     */
    sealed class State : BaseViewModel2.State {
        object Initial : State()
        object Loading : State()
        data class WalletLoaded(val wallet: UserWallet) : State()
        data class Error(val error: Throwable) : State()
        data class AmountOptions(val options: List<AmountOption>) : State()
        data class ValidateCustomerRefSuccess(val customerRef: CustomerRef) : State()
        data class CustomerDetailsLoaded(val customerRef: CustomerRef, val userWallet: UserWallet) :
            State()

        data class RecentBills(val bills: List<RecentBillModel>) : State()

    }

    /**
     * Inputs to onReduceState; each case maps to a matching State of the same shape, except that
     * RecentBillsAction's bills are converted there.
     */
    sealed class Action : BaseViewModel2.Action {

        object LoadingAction : Action()
        data class AmountOptionsAction(val options: List<AmountOption>) : Action()
        data class WalletLoadedAction(val wallet: UserWallet) : Action()
        data class ErrorAction(val error: Throwable) : Action()
        data class ValidateCustomerRefSuccessAction(val customerRef: CustomerRef) : Action()
        data class RecentBillsAction(val bills: List<RecentBill>) : Action()

        data class CustomerDetailsLoadedAction(
            val customerRef: CustomerRef,
            val userWallet: UserWallet
        )
            : Action()

    }
}
