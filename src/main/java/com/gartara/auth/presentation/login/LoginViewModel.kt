/*
 * Runs the login request and turns each success into a state change. login launches a registered
 * job that collects LoginUseCase's flow with OtpProvider.DEFAULT. Each Success dispatches OTPSent,
 * which onReduceState turns into a ViewState with didSendCode = Event(true). Each Failure goes to
 * handleFailure with a retry lambda that calls login again with the same three arguments.
 */
package com.gartara.auth.presentation.login

import com.gartara.android_core_ui.presentation.BaseViewModel2
import com.gartara.auth.domain.usecase.LoginUseCase
import com.gartara.auth.domain.usecase.OtpProvider
import kotlinx.coroutines.flow.collect
import phone.validation.Event
import resource.Resource

@Suppress("EXPERIMENTAL_API_USAGE")
class LoginViewModel(
    private val loginUseCase: LoginUseCase
) : BaseViewModel2<LoginViewModel.ViewState, LoginViewModel.Action>(ViewState()) {

    data class ViewState(val didSendCode: Event<Boolean> = Event(false)) : BaseViewModel2.State

    sealed class Action : BaseViewModel2.Action {
        object OTPSent : Action()
    }

    fun login(countryIsoCode: String, countryCode: String, phoneNumber: String) {
        launchAndRegisterJob {

            val parameters = LoginUseCase.Parameters(
                countryIsoCode = countryIsoCode,
                countryCode = countryCode,
                phoneNumber = phoneNumber,
                otpProvider = OtpProvider.DEFAULT
            )
            loginUseCase(parameters).collect {
                if (it is Resource.Success) {
                    sendAction(Action.OTPSent)
                } else if (it is Resource.Failure) {
                    handleFailure(it.error) {
                        login(countryIsoCode, countryCode, phoneNumber)
                    }
                }
            }
        }
    }

    override fun onReduceState(currentState: ViewState, viewAction: Action): ViewState {
        return when (viewAction) {
            // A new Event is built on each success, so two successes yield two separate events.
            Action.OTPSent -> currentState.copy(didSendCode = Event(true))
        }
    }
}
