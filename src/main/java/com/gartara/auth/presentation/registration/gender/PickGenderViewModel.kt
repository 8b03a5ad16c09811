package com.gartara.auth.presentation.registration.gender

import com.gartara.android_core_ui.presentation.BaseViewModel2
import com.gartara.auth.domain.usecase.UpdateGenderUseCase
import com.gartara.auth_api.domain.Gender
import com.gartara.auth_api.domain.User
import kotlinx.coroutines.flow.collect
import resource.Resource

/**
 * [BaseViewModel2] for the gender picking screen.
 * Defines [ViewState] for the screen and processes any [Action] with [onReduceState].
 */
class PickGenderViewModel constructor(
    private val updateGenderUseCase: UpdateGenderUseCase
) : BaseViewModel2<PickGenderViewModel.ViewState, PickGenderViewModel.Action>(ViewState.Initial) {

    /**
     * The phone fields default to empty strings, and those empty values are passed straight into
     * the parameters when the caller omits them.
     */
    fun submit(
        gender: Gender,
        countryIsoCode: String = "",
        countryCode: String = "",
        phoneNumber: String = ""
    ) {
        // The collection runs in a registered job, so it ends with the view model's scope rather
        // than outliving the screen.
        launchAndRegisterJob {
            updateGenderUseCase.invoke(
                UpdateGenderUseCase.Parameters(gender, countryIsoCode, countryCode, phoneNumber)
            )
                .collect {
                    // Only Success2 and Failure2 are handled, so any other emission from the flow,
                    // such as a loading value, falls through the when without changing state.
                    when (it) {
                        is Resource.Success -> sendAction(Action.ProfileUpdated(it.data))
                        is Resource.Failure -> handleFailure(
                            failure = it.error,
                            // The retry resubmits the gender with the original phone details.
                            retryAction = { submit(gender, countryIsoCode, countryCode, phoneNumber) }
                        )
                        else -> Unit
                    }
                }
        }
    }

    /**
     * Submitted is built from the action alone, so a second ProfileUpdated replaces the user
     * whatever the current state was.
     */
    override fun onReduceState(
        currentState: ViewState,
        viewAction: Action
    ): ViewState = when (viewAction) {
        is Action.ProfileUpdated -> ViewState.Submitted(user = viewAction.user)
    }

    /**
     * Defines the 2 [BaseViewModel2.State] types that the screen can be in.
     */
    sealed class ViewState : BaseViewModel2.State {
        /**
         * The default state.
         */
        object Initial : ViewState()

        /**
         * Represents the state in which the user has submitted the PickGender form.
         */
        data class Submitted(val user: User) : ViewState()
    }

    /**
     * Defines the actions that can be mapped for [PickGenderViewModel].
     */
    sealed class Action : BaseViewModel2.Action {

        /**
         * Represents an Action after the user's PickGender form has been submitted.
         */
        data class ProfileUpdated(val user: User) : Action()

    }
}
