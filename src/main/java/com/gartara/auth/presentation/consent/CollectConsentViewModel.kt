/*
 * Holds the consent state for the consent sheet, driven by a stream of consent status from a use
 * case. Each emitted status becomes a ConsentStatusChanged action, and onReduceState turns that
 * action into a new one-shot Event in ViewState. consent() only triggers the consent use case and
 * relies on that stream to report the outcome.
 */
package com.gartara.auth.presentation.consent

import androidx.lifecycle.viewModelScope
import com.gartara.android_core_ui.presentation.BaseViewModel2
import com.gartara.auth.domain.usecase.ConsentPrivacyPolicyAndTermsAndConditionsUseCase
import com.gartara.auth.domain.usecase.ObservePrivacyPolicyAndTermsAndConditionsStatusUseCase
import phone.validation.Event
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class CollectConsentViewModel(
    private val observeStatusUseCase: ObservePrivacyPolicyAndTermsAndConditionsStatusUseCase,
    private val consentUseCase: ConsentPrivacyPolicyAndTermsAndConditionsUseCase,
) : BaseViewModel2<CollectConsentViewModel.ViewState, CollectConsentViewModel.Action>(
        initialState = ViewState(),
    ) {
    /**
     * Starts as Event(false), which the fragment ignores, so nothing happens until a status
     * arrives.
     */
    data class ViewState(
        val didConsent: Event<Boolean> = Event(false),
    ) : BaseViewModel2.State

    sealed class Action : BaseViewModel2.Action {
        data class ConsentStatusChanged(
            val status: Boolean,
        ) : Action()
    }

    init {
        // Collection is launched before invoke(Unit) is called below.
        viewModelScope.launch {
            observeStatusUseCase.observe().collect {
                sendAction(Action.ConsentStatusChanged(it))
            }
        }

        observeStatusUseCase.invoke(Unit)
    }

    fun consent() {
        viewModelScope.launch {
            // Calling collect() with no action only runs the flow, and its values are dropped.
            consentUseCase
                .invoke(Unit)
                .collect()
        }
    }

    override fun onReduceState(
        currentState: ViewState,
        viewAction: Action,
    ): ViewState =
        when (viewAction) {
            is Action.ConsentStatusChanged ->
                currentState.copy(
                    didConsent = Event(viewAction.status),
                )
        }
}
