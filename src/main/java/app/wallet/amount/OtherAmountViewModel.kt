package app.wallet.amount

import app.account2.SolraBex as AgentProfile
import app.account2.UserWallet
import mobilemoney.ComponentHolder
import app.usecase.GetAccountInfoUseCase
import com.gartara.android_core_ui.presentation.BaseViewModel2
import com.gartara.kyc_api.domain.KYCStatus
import resource.Resource
import kotlinx.coroutines.flow.collect

/**
 * View model holding the user's wallet, the transaction limits and the KYC status that are used
 * when another amount is entered.
 *
 * @property [getSolraBexUseCase] use case that loads the transaction limits
 */
class OtherAmountViewModel(
    private val getSolraBexUseCase: GetAccountInfoUseCase,
) : BaseViewModel2<OtherAmountViewModel.ViewState, OtherAmountViewModel.ViewAction>(ViewState.IdleState) {

    /**
     * Wallet of the current user; setting it publishes the wallet and then loads either the
     * KYC status or the transaction limits
     */
    var userWallet: UserWallet? = null
        set(value) {
            field = value
            // The wallet action is sent even when the new value is null, so the state can become
            // UserWalletLoaded(null).
            value.let { sendAction(viewAction = ViewAction.UserWalletAction(it)) }
            // Every assignment, including null or a repeated wallet, starts a new load.
            if (isKycFlowEnabled()) {
                loadKycStatus()
            } else {
                loadSolraBex()
            }
        }

    private var solraBex: AgentProfile? = null
    /**
     * Defaults to a zero range when no limits have loaded.
     */
    private fun getSolraBexOrDefault(): AgentProfile =
        solraBex ?: AgentProfile(
            max = 0.0,
            min = 0.0,
        )

    private var kycStatus: KYCStatus? = null

    private fun isKycFlowEnabled(): Boolean =
        ComponentHolder
            .getComponent()
            .config
            .enableKYC

    private fun loadKycStatus() {
        launch {
            ComponentHolder
                .getComponent()
                .config
                .kycManager
                ?.interactor
                ?.observeStatus()?.collect { status ->
                    kycStatus = status
                    // Limits are reloaded on every KYC status emission, not just the first.
                    loadSolraBex()
                }
        }
    }

    private fun loadSolraBex() {
        launchAndRegisterJob {
            getSolraBexUseCase
                .invoke(GetAccountInfoUseCase.Params(null))
                .collect {
                    if (it is Resource.Success) {
                        solraBex = it.data
                        sendAction(viewAction = ViewAction.SolraBexAction(solraBex))
                    }

                    if (it is Resource.Failure) {
                        // The retry callback is this same loader, so a retry starts a fresh
                        // request.
                        handleFailure(failure = it.throwable, retryAction = ::loadSolraBex)
                    }
                }
        }
    }

    /**
     * Falls back to "UGX" while no wallet or currency code is set.
     */
    fun getCurrencyCode(): String = userWallet?.currency ?: "UGX"

    fun hasSufficientBalance(amount: Double): Boolean {
        // A missing wallet or a null balance counts as 0.0, so only amounts of 0.0 or less pass.
        val balance = if (userWallet == null || userWallet?.balance == null) {
            0.0
        } else {
            userWallet?.balance ?: 0.0
        }

        return balance >= amount
    }

    fun isWithinSolraBex(amount: Double): Boolean {
        val minimumTransaction = getSolraBexOrDefault().min
        val maximumTransaction = getSolraBexOrDefault().max

        // Without loaded limits both bounds are 0.0, so only an amount of exactly 0.0 passes.
        return amount in minimumTransaction..maximumTransaction
    }

    fun hasKycStatus(): Boolean = kycStatus != null

    fun isDocumentPendingSubmission(): Boolean =
        kycStatus?.documentStatus?.pendingSubmission ?: true

    fun isDocumentPendingVerification(): Boolean =
        kycStatus?.documentStatus?.pendingVerification ?: true

    override fun onReduceState(currentState: ViewState, viewAction: ViewAction): ViewState =
        when (viewAction) {
            is ViewAction.UserWalletAction -> ViewState.UserWalletLoaded(viewAction.userWallet)
            is ViewAction.SolraBexAction -> ViewState.SolraBexLoaded(viewAction.limits)
        }

    /**
     * Base states
     *
     * @property [IdleState] initial state before any data has been loaded
     */
    sealed class ViewState : BaseViewModel2.State {
        object IdleState : ViewState()

        /**
         * State that is emitted when the [userWallet] is updated
         */
        data class UserWalletLoaded(val userWallet: UserWallet?) : ViewState()

        /**
         * State that is emitted when the transaction [limits] are loaded
         */
        data class SolraBexLoaded(val limits: AgentProfile?) : ViewState()
    }

    /**
     * Base actions
     */
    sealed class ViewAction : BaseViewModel2.Action {
        /**
         * Action that is sent when the [userWallet] is updated
         */
        data class UserWalletAction(val userWallet: UserWallet?) : ViewAction()

        /**
         * Action that is sent when the transaction [limits] are loaded
         */
        data class SolraBexAction(val limits: AgentProfile?) : ViewAction()
    }
}
