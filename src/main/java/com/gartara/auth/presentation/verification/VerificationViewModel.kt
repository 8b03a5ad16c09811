/*
 * Runs the phone code verification screen: it holds the phone details, a resend countdown, the
 * verification result and support info in an immutable ViewState that changes only when an Action
 * is passed through onReduceState. Each request runs in a coroutine that collects the use case's
 * Resource stream and turns results into actions. On failure it calls handleFailure with a lambda
 * that repeats the same call. resendCode, verifyCode and fetchSupportInfo read the country and
 * phone fields from state, so initialize should come first. The countdown starts at construction
 * with the default 10 seconds.
 */
package com.gartara.auth.presentation.verification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account2.SupportInfo
import com.gartara.android_core_ui.presentation.BaseViewModel2 as BaseViewModel
import com.gartara.auth.domain.usecase.GetSupportInfoUseCase
import com.gartara.auth.domain.usecase.LoginUseCase
import com.gartara.auth.domain.usecase.OtpProvider
import com.gartara.auth.domain.usecase.VerifyOTPUseCase
import com.gartara.auth_api.domain.Account
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import resource.Resource
import phone.validation.Event

class VerificationViewModel(
    private val loginUseCase: LoginUseCase,
    private val verifyOTPUseCase: VerifyOTPUseCase,
    private val getSupportInfoUseCase: GetSupportInfoUseCase
) : BaseViewModel<VerificationViewModel.ViewState, VerificationViewModel.Action>(ViewState()) {

    /**
     * Holds the provider from the latest resendCode call, starting at DEFAULT.
     */
    private val _otpProvider: MutableLiveData<OtpProvider> = MutableLiveData(OtpProvider.DEFAULT)
    val otpProvider: LiveData<OtpProvider> = _otpProvider

    init {
        startTimer()
    }

    private fun startTimer() {
        viewModelScope.launch {
            // The tick count is read from state once, when the coroutine starts. For example,
            // 20_000 ms gives 20 ticks, one per second.
            val numberOfSeconds = (currentState.millisecondsToResend / 1000L).toInt()
            repeat(numberOfSeconds) {
                delay(1000L)
                sendAction(Action.Tick)
            }
        }
    }

    /**
     * The lookup uses countryIsoCode from state, so it depends on initialize having run. Loading
     * and other results are ignored.
     */
    fun fetchSupportInfo() {

        viewModelScope.launch {
            getSupportInfoUseCase.invoke(
                parameters = GetSupportInfoUseCase.Parameters(currentState.countryIsoCode)
            ).collect { response ->
                when (response) {
                    is Resource.Success -> {
                        sendAction(Action.SupportInfoUpdated(response.data))
                    }

                    is Resource.Failure -> {
                        // The retry lambda repeats the whole fetch and builds new parameters from
                        // the current state.
                        handleFailure(response.error) {
                            fetchSupportInfo()
                        }
                    }

                    is Resource.Loading -> {}
                    else -> {}
                }
            }
        }
    }

    fun initialize(countryIsoCode: String, countryCode: String, phoneNumber: String) {
        sendAction(Action.Initialize(countryIsoCode, countryCode, phoneNumber))
    }

    /**
     * The chosen provider is published before the request runs, whether the request succeeds or
     * not.
     */
    fun resendCode(otpProvider: OtpProvider) {
        _otpProvider.value = otpProvider
        viewModelScope.launch {
            loginUseCase.invoke(
                LoginUseCase.Parameters(
                    currentState.countryIsoCode,
                    currentState.countryCode,
                    currentState.phoneNumber,
                    otpProvider
                )
            ).collect { response ->
                when (response) {
                    is Resource.Success -> {
                        // startTimer reads millisecondsToResend from currentState, so it comes
                        // after Reset to pick up the new, longer duration.
                        sendAction(Action.Reset)
                        startTimer()
                    }

                    is Resource.Failure -> {
                        handleFailure(response.error) {
                            resendCode(otpProvider)
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    fun verifyCode(code: String) {
        // Calls made while a request is loading are dropped.
        if (isLoading.value == true) return
        launchAndRegisterJob {
            delay(1000)
            verifyOTPUseCase.invoke(
                parameters = VerifyOTPUseCase.Parameters(
                    code,
                    currentState.countryIsoCode,
                    currentState.countryCode,
                    currentState.phoneNumber
                )
            ).collect { response ->
                when (response) {
                    is Resource.Success -> {
                        sendAction(Action.Verified(response.data))
                    }

                    is Resource.Failure -> handleFailure(response.error) { verifyCode(code) }

                    else -> {}
                }


            }
        }
    }

    override fun onReduceState(viewState: ViewState, viewAction: Action): ViewState = when (viewAction) {
        // The wait grows by 10 seconds per reset and is capped at 5 minutes. The first Reset turns
        // retryCount 1 into 2 and sets the wait to 20_000 ms. At retryCount 31 the raw value,
        // 310_000 ms, is capped to 300_000 ms.
        Action.Reset -> viewState.copy(
            retryCount = viewState.retryCount + 1,
            millisecondsToResend = ((viewState.retryCount + 1) * MILLISECONDS_TO_ADD_TO_RETRY)
                .coerceAtMost(MAXIMUM_MILLISECONDS_TO_RESEND)
        )

        // Every duration is a multiple of 1000, so ticks land exactly on 0. Extra ticks from
        // overlapping timers leave it at 0.
        Action.Tick -> if (viewState.millisecondsToResend > 0) {
            viewState.copy(millisecondsToResend = viewState.millisecondsToResend - 1000L)
        } else {
            viewState
        }

        is Action.Initialize -> viewState.copy(
            countryIsoCode = viewAction.countryIsoCode,
            countryCode = viewAction.countryCode,
            phoneNumber = viewAction.phoneNumber
        )

        is Action.Verified -> viewState.copy(
            verificationStatus = Event(
                VerificationStatusUI.Verified(viewAction.account, viewAction.account.isNewAccount)
            )
        )

        is Action.SupportInfoUpdated -> viewState.copy(supportInfo = Event(viewAction.supportInfo))
    }

    private companion object {
        private const val MILLISECONDS_TO_ADD_TO_RETRY = 10_000L
        private const val MAXIMUM_MILLISECONDS_TO_RESEND = 300_000L
    }

    /**
     * The defaults are empty phone fields, a 10_000 ms wait, a retryCount of 1, a NotVerified
     * status and no support info.
     */
    data class ViewState(
        val countryIsoCode: String = "",
        val countryCode: String = "",
        val phoneNumber: String = "",
        val millisecondsToResend: Long = 10_000L,
        val retryCount: Int = 1,
        val verificationStatus: Event<VerificationStatusUI> =
            Event(VerificationStatusUI.NotVerified),
        val supportInfo: Event<SupportInfo?> = Event(null),
    ) : BaseViewModel.State {
        /**
         * Joins the parts without validating them: countryCode "1" and phoneNumber "5550100" give
         * "+15550100".
         */
        val properPhoneNumber: String
            get() = "+$countryCode$phoneNumber"
    }

    /**
     * Each change to ViewState goes through one of these actions in onReduceState.
     */
    sealed class Action : BaseViewModel.Action {
        data class Initialize(val countryIsoCode: String, val countryCode: String, val phoneNumber: String) : Action()
        object Tick : Action()
        object Reset : Action()
        data class Verified(val account: Account) :
            Action()

        data class SupportInfoUpdated(val supportInfo: SupportInfo?) : Action()
    }
}
