/*
 * Drives a screen where the user consents to a change of profile name. On creation it subscribes
 * to the consent status stream and stores the existing and new names. Calling consentChanges runs
 * the consent use case and turns its Loading, Error and Success emissions into actions. Each
 * action goes through onReduceState, which builds the next ViewState from the current one.
 */
package com.gartara.kyc.presentation.consentprofilechanges

import androidx.lifecycle.viewModelScope
import com.gartara.kyc.core.data.base.InvokeStatus
import com.gartara.kyc.core.presentation.BaseViewModel
import com.gartara.kyc.core.utils.ViewStateBox
import com.gartara.kyc.domain.usecases.ConsentProfileChangesUseCase
import com.gartara.kyc.domain.usecases.ObserveConsentStatusUseCase
import com.gartara.kyc_api.domain.ConsentStatus
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal class ConsentProfileChangesViewModel(
    private val observeConsentStatusUseCase: ObserveConsentStatusUseCase,
    private val consentProfileChangesUseCase: ConsentProfileChangesUseCase
) : BaseViewModel<ConsentProfileChangesViewModel.ViewState, ConsentProfileChangesViewModel.Action>(
    ViewState()
) {

    data class ViewState(
        val isLoading: Boolean = false,
        val existingName: String? = null,
        val verifiedName: String? = null,
        val isConsenting: Boolean = false,
        val isConsented: ViewStateBox<Boolean> = ViewStateBox(false)
    ) : BaseViewModel.BaseViewState

    sealed class Action : BaseViewModel.BaseAction {
        object Loading : Action()
        object Failed : Action()
        data class VerificationStatusUpdated(
            val existingName: String?,
            val verifiedName: String?
        ) : Action()

        object ConsentingChanges : Action()
        object ConsentedChanges : Action()
    }

    init {
        // Runs at construction, so the names start loading without any call from the UI.
        getVerificationStatus()
    }

    private fun getVerificationStatus() {
        viewModelScope.launch {

            // Collection is launched before invoke is called below. Statuses other than Required
            // are ignored, so the stored names stay as they were.
            observeConsentStatusUseCase.observe().collect { result ->
                when (result) {
                    is ConsentStatus.Required -> {
                        sendAction(
                            Action.VerificationStatusUpdated(
                                result.existingName,
                                result.newName,
                            )
                        )
                    }
                    else -> {

                    }
                }
            }
        }

        // Triggers the use case to emit a status to the collector launched above.
        observeConsentStatusUseCase.invoke(Unit)
    }

    fun consentChanges() {
        viewModelScope.launch {
            // Each call starts a new collection, so repeated taps run the use case again.
            consentProfileChangesUseCase.invoke(Unit).collect { result ->
                when (result) {
                    is InvokeStatus.Error -> {
                        // Failed is sent before handleFailure, so the consenting flags are already
                        // cleared when the error is handled.
                        sendAction(Action.Failed)
                        handleFailure(
                            result.error
                        )
                    }
                    is InvokeStatus.Loading -> {
                        sendAction(Action.ConsentingChanges)
                    }
                    is InvokeStatus.Success -> {
                        sendAction(Action.ConsentedChanges)
                    }
                }
            }
        }
    }

    /**
     * Every branch copies the current state, so fields an action does not mention keep their
     * values. For example, a failure after names have loaded still leaves existingName and
     * verifiedName in place.
     */
    override fun onReduceState(currentState: ViewState, viewAction: Action): ViewState {
        return when (viewAction) {
            is Action.VerificationStatusUpdated -> currentState.copy(
                isLoading = false,
                existingName = viewAction.existingName,
                verifiedName = viewAction.verifiedName
            )
            Action.ConsentedChanges -> currentState.copy(
                isConsenting = false,
                isConsented = ViewStateBox(true)
            )
            // isConsented is reset to false while a request is running, so an earlier success does
            // not stay set.
            Action.ConsentingChanges -> currentState.copy(
                isConsenting = true,
                isConsented = ViewStateBox(false)
            )
            Action.Loading -> currentState.copy(
                isLoading = true,
            )
            Action.Failed -> currentState.copy(
                isLoading = false,
                isConsenting = false,
                isConsented = ViewStateBox(false),
            )
        }
    }
}
