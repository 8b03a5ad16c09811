/*
 * Collects a first and last name through reducer actions, then sends them with phone details to
 * the profile update use case. Name edits and a successful update both go through sendAction into
 * onReduceState, which builds a new ViewState with copy. Because submit reads the names from
 * currentState, they must be set before it is called.
 */
package com.gartara.auth.presentation.registration.profile

import com.gartara.android_core_ui.presentation.BaseViewModel2
import com.gartara.auth.domain.usecase.UpdateProfileUseCase
import com.gartara.auth_api.domain.User
import phone.validation.Event
import kotlinx.coroutines.flow.collect
import resource.Resource

class CompleteProfileInfoViewModel (
    private val updateProfileUseCase: UpdateProfileUseCase
) : BaseViewModel2<CompleteProfileInfoViewModel.ViewState, CompleteProfileInfoViewModel.Action>(
    initialState = ViewState()
) {

    /**
     * Loading emissions are ignored. On failure, handleFailure gets a retry lambda that calls
     * submit again with the same phone arguments, but with the names held in state at retry time.
     */
    fun submit(
        countryIsoCode: String = "",
        countryCode: String = "",
        phoneNumber: String = ""
    ) {
        launchAndRegisterJob {
            updateProfileUseCase(
                UpdateProfileUseCase.Parameters(
                    countryIsoCode,
                    countryCode,
                    phoneNumber,
                    currentState.firstName,
                    currentState.lastName
                )
            ).collect { resource ->
                when (resource) {
                    is Resource.Success -> sendAction(Action.ProfileUpdated(resource.data))
                    is Resource.Failure -> handleFailure(resource.error) { submit(countryIsoCode, countryCode, phoneNumber) }
                    is Resource.Loading -> { }
                }
            }
        }
    }

    fun updateGivenName(givenName: String) {
        sendAction(Action.UpdateGivenName(givenName))
    }

    fun updateSurname(surname: String) {
        sendAction(Action.UpdateSurname(surname))
    }

    /**
     * Each action replaces exactly one field. ProfileUpdated wraps the returned user in an Event
     * and stores it as isSubmitted.
     */
    override fun onReduceState(currentState: ViewState, viewAction: Action): ViewState {
        return when(viewAction){
            is Action.UpdateGivenName -> currentState.copy(firstName = viewAction.givenName)
            is Action.UpdateSurname -> currentState.copy(lastName = viewAction.surname)
            is Action.ProfileUpdated -> currentState.copy(isSubmitted = Event(viewAction.user))
        }
    }

    data class ViewState(
        val lastName: String = "",
        val firstName: String = "",
        val isSubmitted: Event<User?> = Event(null)
    ): State{
        /**
         * True only when both names are non-empty, so a name of a single space still passes.
         */
        fun isValid(): Boolean{
            return lastName.isNotEmpty() && firstName.isNotEmpty()
        }
    }

    sealed class Action: BaseViewModel2.Action {
        data class UpdateSurname(
            val surname: String
        ): Action()

        data class UpdateGivenName(
            val givenName: String
        ): Action()

        data class ProfileUpdated(
            val user: User
        ): Action()
    }
}
