/*
 * Drives an amount-entry screen through a chain of loads: the user's wallet first, then the KYC
 * status when KYC is enabled, then the min/max transaction limits, and last the amount
 * suggestions. Each suggestion is flagged enabled only if it fits both the limits and the balance.
 * Every result goes out as a ViewAction, and onReduceState turns it into a ViewState. Wallet, KYC
 * status, limits and suggestions are kept in private fields that the public check helpers read, so
 * those helpers return real answers only once the chain has stored the wallet and limits.
 */
package ui.amount

import android.util.Log
import com.gartara.android_core_ui.presentation.BaseViewModel2
import com.gartara.android_core_ui.presentation.BaseViewModel2.Action
import com.gartara.android_core_ui.presentation.BaseViewModel2.State
import com.gartara.kyc_api.KYCManager
import com.gartara.kyc_api.domain.KYCStatus
import mobilemoney.ComponentHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import app.account2.SolraBex as AgentProfile
import app.account2.UserWallet
import resource.Resource
import app.wallet7.Amount
import app.usecase.CheckAmountLimitUseCase
import app.usecase.CheckSolraBexUseCase
import app.usecase.GetAccountInfoUseCase
import app.usecase.GetBankAccountsUseCase
import app.usecase.GetWalletInfoUseCase

class AmountViewModel(
    private val getAmountSuggestionsUseCase: GetBankAccountsUseCase,
    private val getUserWalletUseCase: GetWalletInfoUseCase,
    private val checkSolraBexUseCase: CheckSolraBexUseCase,
    private val isLessOrEqualThanWalletBalanceUseCase: CheckAmountLimitUseCase,
    private val getSolraBexUseCase: GetAccountInfoUseCase,
) : BaseViewModel2<AmountViewModel.ViewState, AmountViewModel.ViewAction>(ViewState.EmptyState) {

    /**
     * Last list passed to setSuggestions; loadAmountSuggestions stores the refreshed list here.
     */
    private var suggestions: List<Amount> = emptyList()
    /**
     * Null until the wallet load succeeds; balance and currency lookups fall back to defaults
     * while null.
     */
    private var userWallet: UserWallet? = null
    /**
     * Latest status from the KYC observer; null means the document checks below report pending.
     */
    private var kycStatus: KYCStatus? = null

    /**
     * Limits from getTransactionsLimits; read only through getSolraBex.
     */
    private var solraBex: AgentProfile? = null

    /**
     * Starts the load chain; the limits and suggestion loads are triggered from inside the wallet
     * collector.
     */
    init {
        loadUserWallet()
    }

    private fun loadAmountSuggestions() {
        launchAndRegisterJob {
            getAmountSuggestionsUseCase.invoke(Unit).collect {
                if (it is Resource.Success) {
                    // Example: limits 1000 to 50000 and balance 20000 give 30000 enabled = false,
                    // because it passes the limits but fails the balance.
                    val refreshedSuggestions = it.data.map { amount ->
                        amount.enabled =
                            isAmountWithinLimits(amount.value) && isAmountWithinBalance(amount.value)
                        amount
                    }

                    setSuggestions(refreshedSuggestions)
                    // map mutates and returns the same Amount objects, so it.data already carries
                    // the new enabled flags.
                    sendAction(ViewAction.AmountSuggestionAction(it.data))
                }

                if (it is Resource.Failure) {
                    // Passes itself as the retry callback, so a retry reruns the whole suggestion
                    // load.
                    handleFailure(it.throwable, this@AmountViewModel::loadAmountSuggestions)
                }
            }
        }
    }

    private fun loadUserWallet() {
        launchAndRegisterJob {
            getUserWalletUseCase.invoke(Unit).collect {
                if (it is Resource.Success) {
                    sendAction(ViewAction.UserWalletAction(it.data))
                    // The wallet is stored only after this pause, so hasUserWallet and the balance
                    // checks still see no wallet just after UserWalletAction is sent.
                    delay(200)
                    userWallet = it.data

                    // Without KYC, limits load straight away; with KYC, they wait for the first
                    // status emission.
                    if(isKycEnabled()){
                        isKYCUser()
                    }else {
                        getTransactionsLimits()
                    }
                }

                if (it is Resource.Failure) {
                    handleFailure(it.throwable, this@AmountViewModel::loadUserWallet)
                }
            }
        }
    }

    private fun isKYCUser() {
        launch {
            // If kycManager or its interactor is null, nothing is collected and
            // getTransactionsLimits is not reached on this path.
            val kycCoreManager: KYCManager? = ComponentHolder.getComponent().config.kycManager
            kycCoreManager?.interactor?.observeStatus()?.collect {status ->
                kycStatus = status
                Log.i(this@AmountViewModel.javaClass.simpleName, "KYC Status: $status")
                status?.let { sendAction(
                    ViewAction.KYCLoaded(
                        it
                    )
                ) }
                // Runs on every status emission, so each new status reloads the limits and,
                // through them, the suggestions.
                getTransactionsLimits()
            }
        }
    }

    private fun getTransactionsLimits() {
        launchAndRegisterJob {
            getSolraBexUseCase.invoke(GetAccountInfoUseCase.Params(null)).collect {
                if (it is Resource.Success) {
                    solraBex = it.data
                    sendAction(ViewAction.SolraBexLoaded(it.data))
                    // Suggestions load only after solraBex is stored, so their enabled flags use
                    // the real limits rather than the 0.0 defaults.
                    loadAmountSuggestions()
                }

                if (it is Resource.Failure) {
                    // Unlike the other loads, no retry callback is passed here, only the failure
                    // message.
                    handleFailure(it.throwable, it.message.orEmpty())
                }
            }
        }
    }

    fun setSuggestions(newSuggestions: List<Amount>) {
        this.suggestions = newSuggestions
    }

    fun hasUserWallet() = userWallet != null

    fun isAmountWithinLimits(amount: Double): Boolean {
        // getSolraBex() builds a fresh AgentProfile on every call; before limits load,
        // min and max are both 0.0, so only 0.0 passes.
        val minAmount = getSolraBex().min
        val maxAmount = getSolraBex().max

        // Both bounds are inclusive: with min 500 and max 1000, 1000 passes and 1000.01 fails.
        return amount >= minAmount && amount <= maxAmount
    }

    /**
     * A missing wallet counts as a 0.0 balance, so only zero or negative amounts pass.
     */
    fun isAmountWithinBalance(amount: Double) = amount <= (userWallet?.balance ?: 0.0)

    fun checkBalanceToAmount(amount: Double) {
        launchAndRegisterJob {
            isLessOrEqualThanWalletBalanceUseCase.invoke(amount).collect {
                if (it is Resource.Failure) {
                    handleFailure(it.throwable, it.message.orEmpty())
                } else if (it is Resource.Success) {
                    sendAction(ViewAction.BalanceLimitChecked(it.data))
                }
            }
        }
    }

    fun checkDailyLimit(
        network: String,
        phone: String,
        accountName: String,
        amount: Double
    ) = launchAndRegisterJob {
        // Resetting to EmptyState first means a repeated identical result still registers as a new
        // state.
        sendAction(ViewAction.ResetAction)
        checkSolraBexUseCase.invoke(
            CheckSolraBexUseCase.Params(
                network,
                phone,
                accountName,
                amount
            )
        ).collect {
            if (it is Resource.Success) {
                sendAction(ViewAction.DailyLimitCheckSuccessAction)
            }

            if (it is Resource.Failure) {
                // A null failure message is replaced by a fixed user-facing text.
                sendAction(ViewAction.DailyLimitCheckFailureAction(it.message ?: "Unknown error, please try again later"))
            }
        }
    }

    fun selectSuggestion(selected: Amount, suggestions: List<Amount>) {
        sendAction(ViewAction.ResetAction)
        // Mutates the caller's list: every pending flag is cleared, then only the first item whose
        // value matches is set.
        suggestions.forEach { it.pending = false }
        // first throws NoSuchElementException if no item has the selected value.
        suggestions.first { it.value == selected.value }.apply {
            pending = true
            sendAction(ViewAction.AmountSuggestionAction(suggestions))
        }
    }

    fun reloadSuggestions() {
        sendAction(ViewAction.ResetAction)
        loadAmountSuggestions()
    }

    /**
     * Without a loaded wallet, the currency falls back to "UGX".
     */
    fun getCurrency() = userWallet?.currency ?: "UGX"
    fun getSolraBex() = AgentProfile(
        solraBex?.min ?: 0.0,
        solraBex?.max ?: 0.0,
    )

    fun getUserWallet(): UserWallet? = userWallet

    fun isKycEnabled(): Boolean =
        ComponentHolder.getComponent().config.enableKYC
    /**
     * A null status or documentStatus counts as still pending.
     */
    fun isDocumentPendingSubmission() = kycStatus?.documentStatus?.pendingSubmission ?: true
    fun isDocumentPendingVerification() = kycStatus?.documentStatus?.pendingVerification ?: true

    /**
     * currentState is ignored; each action maps to exactly one state, and ResetAction maps to
     * EmptyState.
     */
    override fun onReduceState(
        currentState: ViewState, viewAction: ViewAction
    ) = when (viewAction) {
        is ViewAction.AmountSuggestionAction -> ViewState.AmountSuggestionsLoaded(viewAction.suggestions)
        is ViewAction.UserWalletAction -> ViewState.UserWalletLoaded(viewAction.userWallet)
        is ViewAction.DailyLimitCheckFailureAction -> ViewState.DailyLimitCheckResult(
            success = false, viewAction.message
        )
        is ViewAction.DailyLimitCheckSuccessAction -> ViewState.DailyLimitCheckResult(success = true)
        is ViewAction.BalanceLimitChecked -> ViewState.BalanceLimitChecked(viewAction.isValid)
        is ViewAction.ResetAction -> ViewState.EmptyState
        is ViewAction.SolraBexLoaded -> ViewState.SolraBexLoaded(viewAction.solraBex)
        is ViewAction.KYCLoaded -> ViewState.KYCStatusLoaded(viewAction.kycStatus)
    }

    /**
     * Screen states; each one is built only from the matching ViewAction in onReduceState.
     */
    sealed class ViewState : State {
        object EmptyState : ViewState()
        data class AmountSuggestionsLoaded(val suggestions: List<Amount>) : ViewState()
        data class UserWalletLoaded(val userWallet: UserWallet) : ViewState()
        data class DailyLimitCheckResult(val success: Boolean, val message: String? = null) :
                ViewState()
        data class BalanceLimitChecked(val isValid: Boolean) : ViewState()
        data class SolraBexLoaded(val solraBex: AgentProfile) : ViewState()
        data class KYCStatusLoaded(val status: KYCStatus) : ViewState()
    }

    /**
     * Events emitted by the view model; sendAction passes them to onReduceState.
     */
    sealed class ViewAction : Action {
        object ResetAction : ViewAction()
        data class AmountSuggestionAction(val suggestions: List<Amount>) : ViewAction()
        data class SolraBexLoaded(val solraBex: AgentProfile) : ViewAction()
        data class UserWalletAction(val userWallet: UserWallet) : ViewAction()
        object DailyLimitCheckSuccessAction : ViewAction()
        data class BalanceLimitChecked(val isValid: Boolean) : ViewAction()
        data class DailyLimitCheckFailureAction(val message: String) : ViewAction()
        data class KYCLoaded(val kycStatus: KYCStatus) : ViewAction()
    }
}
