/*
 * Drives a screen that picks a payment recipient by phone number. It loads a saved phone on
 * creation and saves new ones through use cases. loadRecipient either accepts a number at once or
 * validates it after a two-second wait. Use-case results come in as Resource flows and are turned
 * into ViewActions. onReduceState then maps each action to a ViewState, starting from Idle.
 * loadJob is the only mutable state, shared by loadRecipient and cancelLoading.
 */
package recipient

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import com.gartara.android_core_ui.presentation.BaseViewModel2
import app.usecase.GetSavedPhoneUseCase
import app.usecase.SavePhoneUseCase
import app.usecase.ValidateCustomerUseCase2
import app.wallet7.MobileNetwork
import app.wallet7.Recipient
import app.wallet11.MelteFenProviders2
import resource.Resource
import app.phone.PhoneDisabledProvider
import recipient.RecipientViewModel.ViewAction.Loading
import recipient.RecipientViewModel.ViewAction.NoNeedToLoadRecipient
import recipient.RecipientViewModel.ViewAction.RecipientErrorAction
import recipient.RecipientViewModel.ViewAction.RecipientLoadedAction
import recipient.RecipientViewModel.ViewAction.SavedPhoneLoadedAction
import java.util.concurrent.TimeUnit

class RecipientViewModel(
    private val validateCustomerUseCase: ValidateCustomerUseCase2,
    private val getSavedPhoneUseCase: GetSavedPhoneUseCase,
    private val savePhoneUseCase: SavePhoneUseCase,
    private val melteFenProviders: MelteFenProviders2,
) : BaseViewModel2<RecipientViewModel.ViewState, RecipientViewModel.ViewAction>(ViewState.Idle) {
    /**
     * Holds the pending validation so a newer loadRecipient call or cancelLoading can cancel it;
     * stays null until the first number not starting with "254" is looked up.
     */
    private var loadJob: Job? = null

    init {
        // Runs during construction, so a SavedPhoneLoaded state can arrive without the view asking
        // for it.
        loadSavedPhone()
    }

    private fun loadSavedPhone() = launch {
        // Loading results are ignored, and a failure with no message reaches handleFailure with an
        // empty string.
        getSavedPhoneUseCase.invoke(Unit).collect { result ->
            when (result) {
                is Resource.Failure -> handleFailure(
                    result.error,
                    result.message.orEmpty()
                )
                is Resource.Success -> sendAction(SavedPhoneLoadedAction(result.data))
                is Resource.Loading -> Unit
            }
        }
    }

    fun cancelLoading() {
        // Does nothing when no lookup has been started; it does not touch savePhone or
        // loadSavedPhone work.
        loadJob?.cancel()
    }

    fun findDisabledProvider(phone: String): PhoneDisabledProvider? {
        // Returns the first provider in list order whose regex matches anywhere in the phone,
        // since containsMatchIn needs no anchors; providers with a null or empty regex are
        // skipped.
        melteFenProviders.disabledProviders.forEach {
            if (!it.regex.isNullOrEmpty() && Regex(it.regex).containsMatchIn(phone)) {
                return it
            }
        }
        return null
    }

    fun loadRecipient(phone: String) {
        // Numbers starting with "254" are accepted as MTN recipients without validation
        if (phone.startsWith("254")) {
            sendAction(
                NoNeedToLoadRecipient(
                    Recipient(
                        name = "",
                        phone = phone,
                        network = MobileNetwork.MTN,
                        networkDisplayName = MobileNetwork.MTN.remoteNetwork
                    )
                )
            )
        } else {
            // Cancelling first means that typing "0712" then "07123" within two seconds validates
            // only "07123", because the earlier job is still waiting in delay.
            loadJob?.cancel()
            loadJob = launchAndRegisterJob {
                // Wait two seconds before validating the recipient
                delay(TimeUnit.SECONDS.toMillis(2))
                // Sent only after the wait; it reduces to Idle, which clears any earlier loaded or
                // error state.
                sendAction(Loading)

                // Loading results from validation are ignored, so the view stays Idle until
                // success or failure.
                validateCustomerUseCase.invoke(ValidateCustomerUseCase2.Params(phone)).collect { result ->
                    if (result is Resource.Success) {
                        sendAction(
                            RecipientLoadedAction(
                                result.data
                            )
                        )
                    }
                    if (result is Resource.Failure) {
                        // A null failure message becomes "unknown error", so RecipientError always
                        // carries text.
                        sendAction(RecipientErrorAction(result.message ?: "unknown error"))
                    }
                }
            }
        }
    }

    /**
     * currentState is not used: each action alone decides the next state, so NoNeedToLoadRecipient
     * yields EnableUserToPass whatever came before.
     */
    override fun onReduceState(
        currentState: ViewState,
        viewAction: ViewAction
    ): ViewState {
        return when (viewAction) {
            is Loading -> ViewState.Idle
            is RecipientLoadedAction -> ViewState.RecipientLoaded(viewAction.recipient)
            is RecipientErrorAction -> ViewState.RecipientError(viewAction.error)
            is SavedPhoneLoadedAction -> ViewState.SavedPhoneLoaded(viewAction.phone)
            is NoNeedToLoadRecipient -> ViewState.EnableUserToPass(viewAction.recipient)
        }
    }

    /**
     * Only failures are surfaced; this job is not stored in loadJob, so cancelLoading cannot stop
     * it.
     */
    fun savePhone(phone: String) = launch {
        savePhoneUseCase.invoke(phone).collect { result ->
            when (result) {
                is Resource.Failure -> handleFailure(
                    result.error,
                    result.message.orEmpty()
                )

                is Resource.Success -> Unit
                is Resource.Loading -> Unit
            }
        }
    }

    /**
     * Idle is both the initial state and the state shown while validation runs.
     */
    sealed class ViewState : BaseViewModel2.State {
        object Idle : ViewState()

        data class RecipientLoaded(val recipient: Recipient) : ViewState()
        data class RecipientError(val error: String) : ViewState()
        data class SavedPhoneLoaded(val phone: String) : ViewState()
        data class EnableUserToPass(val recipient: Recipient) : ViewState()
    }

    /**
     * Each action maps to exactly one ViewState in onReduceState.
     */
    sealed class ViewAction : BaseViewModel2.Action {
        object Loading : ViewAction()

        data class RecipientLoadedAction(val recipient: Recipient) : ViewAction()
        data class NoNeedToLoadRecipient(val recipient: Recipient) : ViewAction()
        data class RecipientErrorAction(val error: String) : ViewAction()
        data class SavedPhoneLoadedAction(val phone: String) : ViewAction()
    }
}
