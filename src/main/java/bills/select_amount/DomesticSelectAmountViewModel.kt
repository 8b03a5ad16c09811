/*
 * Drives a screen for choosing a payment amount. On creation it loads the user's wallet, then the
 * min/max limits from getSolraBexUseCase, then the amount options for the wallet currency. Each
 * result is sent as a ViewAction, and onReduceState turns it into the matching ViewState. wallet
 * and solraBex keep the loaded data that selectAmount checks later. validateCustomer runs on its
 * own and reports either a validated CustomerRef or a failure.
 */
package bills.select_amount

import app.account2.SolraBex as AgentProfile
import app.account2.UserWallet
import app.wallet10.WalletDependencies
import com.gartara.android_core_ui.presentation.BaseViewModel2
import customer.CustomerRef
import customer.toAmountOptionModel
import kotlinx.coroutines.flow.collect
import app.payments.ui.AmountOptionUI as AmountOption
import resource.Resource
import agent.GetAmountOptionsUseCase
import agent.GetBillersUseCase as GetTransactionLimitsUseCase
import app.domain.inject.ValidateCustomerRef
import app.domain.inject.ValidateCustomerRefUseCase

class DomesticSelectAmountViewModel(
    private val getSolraBexUseCase: GetTransactionLimitsUseCase,
    private val getAmountOptionsUseCase: GetAmountOptionsUseCase,
    private val legacyBridgeManager: WalletDependencies,
    private val validateCustomerRef: ValidateCustomerRefUseCase
) : BaseViewModel2<DomesticSelectAmountViewModel.ViewState, DomesticSelectAmountViewModel.ViewAction>(
    ViewState.Idle
) {
    /**
     * loadAmountOptions sets this. It is public, so callers can replace it, and while it is null
     * selectAmount rejects every option.
     */
    var wallet: UserWallet? = null
    /**
     * Holds the last option that passed every check in selectAmount, and is reset to null when a
     * selection fails.
     */
    var selectedAmount: AmountOption? = null
        private set
    /**
     * Stays null until the first Success from getSolraBexUseCase, and while it is null
     * isWithinLimits returns false.
     */
    private var solraBex: AgentProfile? = null

    override fun onReduceState(
        currentState: ViewState,
        viewAction: ViewAction
    ): ViewState {
        // Each action maps to one state that carries the same data, and currentState is ignored,
        // so the latest action always replaces the state.
        return when (viewAction) {
            is ViewAction.AmountOptionsLoaded -> ViewState.OnAmountOptionsLoaded(
                viewAction.list
            )
            is ViewAction.TransactionsLimitsLoaded -> ViewState.OnTransactionsLimitsLoaded(viewAction.limits)
            is ViewAction.UserWalletLoaded -> ViewState.OnUserWalletLoaded(viewAction.wallet)
            is ViewAction.ValidCustomer -> ViewState.OnValidCustomer(
                viewAction.validCustomer
            )
            is ViewAction.ValidatedValue -> ViewState.OnValidatedValue(
                viewAction.result,
                viewAction.validatedAmount
            )
        }
    }

    init {
        loadAmountOptions()
    }

    private fun loadAmountOptions() {
        launchAndRegisterJob {
            // The wallet is fetched and stored before the limits are collected, so the option
            // filter below can read its balance and currency.
            legacyBridgeManager.interactor.getUserWallet(true).also {
                wallet = it
                sendAction(ViewAction.UserWalletLoaded(it))
            }
            // Every emission is handled: each Success rebuilds and republishes the whole option
            // list, and emissions that are neither Success nor Failure are ignored.
            getSolraBexUseCase(Unit).collect { solraBex ->
                if (solraBex is Resource.Success) {
                    this@DomesticSelectAmountViewModel.solraBex = solraBex.data
                    sendAction(ViewAction.TransactionsLimitsLoaded(solraBex.data))
                    // In the isEnabled test && binds tighter than ||, so an amount of -1 is always
                    // enabled. Any other option needs a balance that covers it (a missing balance
                    // counts as 0.0), a matching currency, and an amount inside the inclusive
                    // min..max. For example, with a balance of 80 and limits 10..500, 50 is
                    // enabled and 100 is not.
                    getAmountOptionsUseCase(wallet?.currency ?: "").map {
                        it.toAmountOptionModel()
                    }.onEach {
                        // An option with amount -1 is always enabled
                        it.isEnabled =
                            it.amount == -1 || (wallet?.balance
                                ?: 0.0) >= it.amount && it.currency == wallet?.currency && (it.amount >= solraBex.data.min && it.amount <= solraBex.data.max)
                    }.also {
                        sendAction(ViewAction.AmountOptionsLoaded(it))
                    }
                }
                if (solraBex is Resource.Failure) {
                    handleFailure(solraBex.exception) {
                        // The retry restarts the whole load in a new job, beginning again with the
                        // wallet fetch.
                        loadAmountOptions()
                    }
                }
            }
        }
    }


    fun validateCustomer(customerRef: ValidateCustomerRef) {
        launchAndRegisterJob {
            // A Success sends the validated CustomerRef, and a Failure is printed and then passed
            // to handleFailure with its message, or an empty one.
            validateCustomerRef(customerRef).collect {
                if (it is Resource.Success)
                    sendAction(ViewAction.ValidCustomer(it.data))
                if (it is Resource.Failure) {
                    it.exception.printStackTrace()
                    handleFailure(it.exception, it.message.orEmpty())
                }
            }
        }
    }


    private fun isBalanceSufficient(amount: AmountOption): Boolean {
        val w = wallet ?: return false
        // Elvis binds tighter than >=, so a null balance counts as 0. The balance is truncated to
        // Int, so a balance of 99.9 fails for an option of 100.
        return w.balance?.toInt() ?: 0 >= amount.amount
    }

    private fun isCurrencyMatching(amount: AmountOption): Boolean {
        val w = wallet ?: return false
        return w.currency == amount.currency
    }

    private fun isWithinLimits(amount: AmountOption): Boolean {
        val w = solraBex ?: return false
        // The range is inclusive: with limits 10..500, both 10 and 500 pass.
        return amount.amount.toDouble() in (w.min)..w.max
    }

    fun selectAmount(amount: AmountOption) {
        val w = wallet
        // With no wallet the selection is cleared and reported invalid, so no balance or currency
        // check runs.
        if (w == null) {
            selectedAmount = null
            sendAction(ViewAction.ValidatedValue(false, amount))
            return
        }

        // All three checks must pass, and here the amount -1 gets no exemption, unlike the
        // isEnabled rule in loadAmountOptions.
        val isValid = isBalanceSufficient(amount) && isWithinLimits(amount) && isCurrencyMatching(amount)

        selectedAmount = if (isValid) amount else null
        sendAction(ViewAction.ValidatedValue(isValid, amount))
    }


    sealed class ViewState : BaseViewModel2.State {
        object Idle : ViewState()
        data class OnUserWalletLoaded(val wallet: UserWallet) : ViewState()
        data class OnTransactionsLimitsLoaded(val limits: AgentProfile) : ViewState()
        data class OnAmountOptionsLoaded(val list: List<AmountOption>) : ViewState()
        data class OnValidatedValue(val result: Boolean,val validatedAmount: AmountOption) : ViewState()
        data class OnValidCustomer(val validCustomer: CustomerRef) : ViewState()
    }

    /**
     * Each action pairs one-to-one with a ViewState subtype of the same data, and onReduceState
     * relies on that when it maps them.
     */
    sealed class ViewAction : BaseViewModel2.Action {
        data class UserWalletLoaded(val wallet: UserWallet) : ViewAction()
        data class TransactionsLimitsLoaded(val limits: AgentProfile) : ViewAction()
        data class AmountOptionsLoaded(val list: List<AmountOption>) : ViewAction()
        data class ValidatedValue(
            val result: Boolean,
            val validatedAmount: AmountOption
        ) : ViewAction()
        data class ValidCustomer(val validCustomer: CustomerRef) : ViewAction()
    }
}
