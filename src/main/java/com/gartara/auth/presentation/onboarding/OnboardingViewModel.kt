/*
 * Keeps the onboarding view state in step with whether the privacy policy and terms were accepted.
 * The init block collects the use case's flow in viewModelScope and turns each value into a
 * ConsentStatusUpdated action, then invokes the use case. onReduceState copies that value into
 * ViewState.
 */
package com.gartara.auth.presentation.onboarding

import androidx.lifecycle.viewModelScope

import com.gartara.android_core_ui.presentation.BaseViewModel2
import com.gartara.auth.domain.usecase.ObservePrivacyPolicyAndTermsAndConditionsStatusUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class OnboardingViewModel @Inject constructor(
    private val observeConsentStatusUseCase: ObservePrivacyPolicyAndTermsAndConditionsStatusUseCase
) : BaseViewModel2<OnboardingViewModel.ViewState, OnboardingViewModel.Action>(
    initialState = ViewState()
) {

    init {
        // The collector is launched before the use case is invoked, and collection stops when
        // viewModelScope is cancelled.
        viewModelScope.launch {
            observeConsentStatusUseCase.observe().collect { didConsent ->
                sendAction(Action.ConsentStatusUpdated(didConsent))
            }
        }

        observeConsentStatusUseCase(Unit)
    }

    override fun onReduceState(currentState: ViewState, viewAction: Action): ViewState {
        return when (viewAction) {
            is Action.ConsentStatusUpdated -> {
                // Example: ConsentStatusUpdated(true) applied to the default state gives
                // ViewState(didConsentPPAndTC = true).
                currentState.copy(didConsentPPAndTC = viewAction.status)
            }
        }
    }

    sealed class Action : BaseViewModel2.Action {

        data class ConsentStatusUpdated(val status: Boolean) : Action()
    }

    data class ViewState(
        val didConsentPPAndTC: Boolean = false,
    ) : BaseViewModel2.State
}
