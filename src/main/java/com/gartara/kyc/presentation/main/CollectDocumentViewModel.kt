/*
 * Exposes whether the user is a first-time KYC user. On creation it collects the use-case flow,
 * turns each value into a SetIsFirstTimer action, and the reducer replaces the state with the
 * boxed flag that CollectDocumentActivity renders.
 */
package com.gartara.kyc.presentation.main

import androidx.lifecycle.viewModelScope
import com.gartara.kyc.core.presentation.BaseViewModel
import com.gartara.kyc.core.utils.ViewStateBox
import com.gartara.kyc.domain.usecases.IsKYCFirstTimerUseCase
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal class CollectDocumentViewModel(
  private val isKYCFirstTimerUseCase: IsKYCFirstTimerUseCase
): BaseViewModel<CollectDocumentViewModel.ViewState, CollectDocumentViewModel.ViewAction>(
  ViewState()
) {
  init {
    viewModelScope.launch {
      isKYCFirstTimerUseCase(Unit).collect {
        sendAction(ViewAction.SetIsFirstTimer(it))
      }
    }
  }

  /**
   * isKYCFirstTimer stays null until the use case emits its first value.
   */
  data class ViewState(
    val isKYCFirstTimer: ViewStateBox<Boolean>? = null
    ): BaseViewModel.BaseViewState

  sealed class ViewAction: BaseAction {
    data class SetIsFirstTimer(val isFirstTimer: Boolean): ViewAction()
  }

  override fun onReduceState(currentState: ViewState, viewAction: ViewAction): ViewState {
    return when (viewAction) {
      is ViewAction.SetIsFirstTimer -> {
        // Each emission yields a fresh box, even for a repeated value, and replaces the whole
        // state.
        ViewState(ViewStateBox(viewAction.isFirstTimer))
      }
    }
  }


}
