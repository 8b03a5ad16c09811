/*
 * Holds what an amount-entry screen needs to check a sum: the user's wallet, min/max limits
 * fetched for an account, and, optionally, KYC document status. The constructor starts the wallet
 * load, and it starts the KYC fetch only when the session enables KYC. Limits load only when
 * loadSolraBex is called. Each result is cached in a private field for the synchronous check
 * methods and also sent as an action, which onReduceState turns into a matching state.
 */
package app.amount

import app.injection3.EvdeVanComponent
import app.wallet10.WalletDependencies
import telranex.GetTransactionsUseCase
import telranex.RefreshKycStatusUseCase
import com.gartara.android_core_ui.presentation.BaseViewModel2 as BaseViewModel
import com.gartara.kyc_api.domain.KYCStatus
import resource.Resource
import kotlinx.coroutines.flow.collect
import app.account2.SolraBex as GetProfileLimitsResult
import app.account2.UserWallet as Wallet

internal class AmountViewModel(
    private val legacyBridgeManager: WalletDependencies,
    private val getSolraBexUseCase: GetTransactionsUseCase,
    private val getKYCStatusUseCase: RefreshKycStatusUseCase
) : BaseViewModel<AmountViewModel.AmountState, AmountViewModel.AmountAction>(AmountViewModel.AmountState.AmountInitialState) {

    init {
        loadUserWallet()
        // The double-bang throws if EvdeVanComponent has no instance when this view model is
        // built.
        if (EvdeVanComponent.getInstance()!!.sessionComponent.enableKYC) {
            fetchKYCStatus()
        }
    }

    private var solraBex: GetProfileLimitsResult? = null
    /**
     * Builds a new object from the cached limits, using 0.0 for both bounds until limits arrive.
     */
    fun getLimits(): GetProfileLimitsResult = GetProfileLimitsResult(
        min = solraBex?.min ?: 0.0,
        max = solraBex?.max ?: 0.0
    )

    private var kycStatus: KYCStatus? = null
    private var userWallet: Wallet? = null
    /**
     * Falls back to a fixed currency code while the wallet is not loaded.
     */
    fun getCurrency(): String {
        return userWallet?.currency ?: "UGX"
    }

    /**
     * The bounds are inclusive: with min 1000.0 and max 50000.0, an amount of 1000.0 passes and
     * 999.0 fails. Before limits load, both bounds are 0.0, so only 0.0 passes.
     */
    fun isAmountWithinLimits(amount: Double): Boolean {
        val min = solraBex?.min ?: 0.0
        val max = solraBex?.max ?: 0.0
        return amount >= min && amount <= max
    }

    fun hasKycStatus(): Boolean = kycStatus != null

    /**
     * A missing status counts as pending, so isDocumentPending returns true until KYC data
     * arrives.
     */
    fun isDocumentSubmissionPending(): Boolean = kycStatus?.documentStatus?.pendingSubmission ?: true

    fun isDocumentVerificationPending(): Boolean = kycStatus?.documentStatus?.pendingVerification ?: true

    /**
     * With no wallet the balance counts as 0.0. With a balance of 200.0, an amount of 200.0 passes
     * and 200.01 fails.
     */
    fun isAmountWithinBalance(amount: Double): Boolean = (userWallet?.balance ?: 0.0) >= amount

    fun hasSolraBex(): Boolean = solraBex != null

    /**
     * Reads the session flag on every call, unlike the one-time read in init.
     */
    fun isFlagEnabled(): Boolean {
        return EvdeVanComponent.getInstance()!!.sessionComponent.enableKYC
    }

    fun isDocumentPending(): Boolean = isDocumentSubmissionPending() || (isDocumentVerificationPending())

    /**
     * The current state is not consulted: each action maps straight to one state carrying its
     * payload, null included.
     */
    override fun onReduceState(currentState: AmountState, viewAction: AmountAction): AmountState {
        return when (viewAction) {
            is AmountAction.UserWalletReceived -> AmountState.UserWalletLoaded(
                viewAction.userWallet
            )
            is AmountAction.SolraBexReceived -> AmountState.SolraBexLoaded(
                viewAction.solraBex
            )
            is AmountAction.KycStatusReceived -> AmountState.KycStatusLoaded(
                viewAction.status
            )
        }

    }

    private fun loadUserWallet() {
        launch {
            val userWallet = legacyBridgeManager.interactor.getUserWallet()
            this@AmountViewModel.userWallet = userWallet
            sendAction(AmountAction.UserWalletReceived(userWallet))
        }
    }

    /**
     * The flow may emit more than once. Emissions that are neither Success nor Failure are
     * skipped.
     */
    fun loadSolraBex(accountNumber: String) {
        launchAndRegisterJob {
            getSolraBexUseCase.invoke(GetTransactionsUseCase.Params(accountNumber))
                .collect {
                    if (it is Resource.Success) {
                        solraBex = it.data
                        sendAction(AmountAction.SolraBexReceived(solraBex))
                    }
                    if (it is Resource.Failure) {
                        val failure = it.error

                        // Observers get a null-limits state when the request fails, and then the
                        // error goes to handleFailure.
                        sendAction(AmountAction.SolraBexReceived(null))

                        handleFailure(failure, it.message.orEmpty())
                    }
                }
        }
    }


    private fun fetchKYCStatus() {
        launchAndRegisterJob {
            getKYCStatusUseCase.invoke(Unit).collect { result ->
                if (result is Resource.Success) {
                    kycStatus = result.data
                    sendAction(AmountAction.KycStatusReceived(kycStatus))
                }
                if (result is Resource.Failure) {
                    val failure = result.error

                    // Same failure pattern as the limits load: a null status is sent first, then
                    // handleFailure gets the error.
                    sendAction(AmountAction.KycStatusReceived(null))

                    handleFailure(failure, result.message.orEmpty())
                }
            }
        }
    }

    /**
     * Payloads are nullable because the failure paths report null in place of data.
     */
    sealed class AmountAction : BaseViewModel.Action {
        class UserWalletReceived(val userWallet: Wallet?) : AmountAction()
        class SolraBexReceived(val solraBex: GetProfileLimitsResult?) : AmountAction()
        class KycStatusReceived(val status: KYCStatus?) : AmountAction()
    }

    sealed class AmountState : BaseViewModel.State {
        object AmountInitialState : AmountState()
        data class UserWalletLoaded(val userWallet: Wallet?) : AmountState()
        data class SolraBexLoaded(val solraBex: GetProfileLimitsResult?) : AmountState()
        data class KycStatusLoaded(val status: KYCStatus?) : AmountState()
    }
}
