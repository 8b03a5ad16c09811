/*
 * Holds the introduction screen's state. On creation it collects the use case's stream, turns each
 * non-null WalletInterest into a WalletInterestUpdated action, and then calls invoke on the use
 * case. The reducer turns each such action into a new ViewState.
 */
package com.gartara.wallet_interest.presentation.introduction

import androidx.lifecycle.viewModelScope
import com.gartara.android_core_ui.presentation.BaseViewModel2
import com.gartara.wallet_interest.domain.usecase.ObserveWalletInterestUseCase
import com.gartara.wallet_interest_api.domain.WalletInterest
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class IntroductionViewModel(
  private val observeWalletInterestUseCase: ObserveWalletInterestUseCase
) : BaseViewModel2<IntroductionViewModel.ViewState, IntroductionViewModel.ViewAction>(ViewState()) {

  init {
    // The collection runs in viewModelScope, so it is cancelled when the view model is cleared.
    viewModelScope.launch {
      observeWalletInterestUseCase.observe().collect {
        // Null emissions are skipped, so the state keeps the last non-null interest.
        if (it != null) {
          sendAction(ViewAction.WalletInterestUpdated(it))
        }
      }
    }
    observeWalletInterestUseCase.invoke(Unit)
  }

  override fun onReduceState(currentState: IntroductionViewModel.ViewState, viewAction: IntroductionViewModel.ViewAction): IntroductionViewModel.ViewState {
    return when (viewAction) {
      is ViewAction.WalletInterestUpdated -> {
        // Builds a new state rather than copying, which is the same here because ViewState has
        // only one field.
        ViewState(
          walletInterest = viewAction.walletInterest
        )
      }
    }
  }

  data class ViewState(
    val walletInterest: WalletInterest? = null
  ) : BaseViewModel2.State

  sealed class ViewAction : BaseViewModel2.Action {
    data class WalletInterestUpdated(val walletInterest: WalletInterest?) : ViewAction()
  }
}
