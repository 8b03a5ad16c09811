/*
 * Fetches SolraBex data and pairs it with the currency of the user's wallet. The init block
 * collects the use case's flow. On success it reads the wallet synchronously through the
 * interactor of WalletDependencies and sends two actions in a fixed order. onReduceState maps each
 * action to its own state variant instead of merging them. On failure, handleFailure receives a
 * lambda that restarts the whole fetch.
 */
package app.data

import app.wallet10.WalletDependencies
import com.gartara.android_core_ui.presentation.BaseViewModel2
import agent.GetBillersUseCase as TransactionLimitsUseCase
import resource.Resource
import kotlinx.coroutines.flow.collect
import app.account2.SolraBex as AgentProfile
import app.account2.UserWallet

internal class OtherAmountViewModel(
    private val getSolraBexUseCase: TransactionLimitsUseCase,
    private val legacyBridgeManager: WalletDependencies
) :
    BaseViewModel2<OtherAmountViewModel.LimitsViewState, OtherAmountViewModel.LimitsViewAction>(
        LimitsViewState.InitialState
    ) {

    init {
        getSolraBex()
    }

    /**
     * currentState is ignored: each action replaces the state outright, so the wallet held in
     * OnUserWalletLoaded is gone once SolraBexLoaded arrives.
     */
    override fun onReduceState(
        currentState: LimitsViewState,
        viewAction: LimitsViewAction
    ): LimitsViewState = when (viewAction) {
        is LimitsViewAction.SolraBexAction -> LimitsViewState.SolraBexLoaded(
            solraBex = viewAction.solraBex,
            currency = viewAction.currency
        )
        is LimitsViewAction.UserWalletLoaded -> LimitsViewState.OnUserWalletLoaded(
            wallet = viewAction.wallet
        )
    }

    private fun getSolraBex() {
        launchAndRegisterJob {
            getSolraBexUseCase(Unit)
                .collect { result ->
                    if (result is Resource.Success) {
                        val solraBex = result.data
                        // The wallet is read again on every success emission, so each emission
                        // pairs the limits with the wallet as it is at that moment.
                        val interactor = legacyBridgeManager.interactor
                        val userWallet = interactor.getUserWallet()
                        // The wallet action is sent before the limits action, so the final state
                        // is SolraBexLoaded and the wallet state is replaced right after
                        // it.
                        sendAction(LimitsViewAction.UserWalletLoaded(userWallet))
                        // A null wallet currency becomes an empty string. A SolraBexLoaded state
                        // built here therefore never has a null currency, although the type allows
                        // one.
                        sendAction(
                            LimitsViewAction.SolraBexAction(
                                solraBex = solraBex,
                                currency = userWallet.currency ?: ""
                            )
                        )
                    }

                    if (result is Resource.Failure) {
                        handleFailure(result.error) {
                            // The retry calls getSolraBex again, which launches and registers a
                            // new job that collects a fresh flow.
                            getSolraBex()
                        }
                    }

                }
        }
    }

    /**
     * Exactly one variant is current at a time. InitialState holds until the first successful
     * result.
     */
    internal sealed class LimitsViewState : BaseViewModel2.State {
        object InitialState : LimitsViewState()
        data class OnUserWalletLoaded(val wallet: UserWallet?) : LimitsViewState()
        data class SolraBexLoaded(val solraBex: AgentProfile?, val currency: String?) :
            LimitsViewState()
    }


    internal sealed class LimitsViewAction : BaseViewModel2.Action {
        data class UserWalletLoaded(val wallet: UserWallet?) : LimitsViewAction()
        data class SolraBexAction(val solraBex: AgentProfile?, val currency: String?) :
            LimitsViewAction()
    }


}
