/*
 * Collects the wallet interest flow from ObserveWalletInterestUseCase in viewModelScope and turns
 * each non-null value into a WalletInterestUpdated action. onReduceState maps that action to a new
 * ViewState, which the fragment observes. The collector is launched first, and then invoke(Unit)
 * triggers the use case. Collection stops when the view model is cleared.
 */
package com.gartara.wallet_interest.presentation.earnings

import androidx.lifecycle.viewModelScope
import com.gartara.android_core_ui.presentation.BaseViewModel2
import com.gartara.wallet_interest.domain.usecase.ObserveWalletInterestUseCase
import com.gartara.wallet_interest_api.domain.WalletInterest
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal class EarningsViewModel(
    private val observeWalletInterestUseCase: ObserveWalletInterestUseCase
) : BaseViewModel2<EarningsViewModel.ViewState, EarningsViewModel.ViewAction>(EarningsViewModel.ViewState()) {

    /**
     * Each update replaces the whole state, and currentState is ignored.
     */
    override fun onReduceState(currentState: ViewState, viewAction: ViewAction) = when (viewAction) {
        is ViewAction.WalletInterestUpdated -> ViewState(walletInterest = viewAction.walletInterest)
    }

    init {
        viewModelScope.launch {
            observeWalletInterestUseCase.observe().collect {
                // Null emissions are dropped, so the last non-null wallet interest stays on
                // screen.
                it?.let {
                    sendAction(ViewAction.WalletInterestUpdated(walletInterest = it))
                }
            }
        }

        observeWalletInterestUseCase.invoke(Unit)
    }

    internal data class ViewState(
            val walletInterest: WalletInterest? = null,
    ) : BaseViewModel2.State

    internal sealed class ViewAction : BaseViewModel2.Action {
        data class WalletInterestUpdated(val walletInterest: WalletInterest?) : ViewAction()
    }
}
