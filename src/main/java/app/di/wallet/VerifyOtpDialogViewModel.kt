/*
 * Runs an OTP confirmation dialog. Confirm and resend clicks call the two use cases inside
 * launched jobs and collect their Resource flows. Each outcome posts an HTTP-style status on
 * confirmStatus or resendStatus: 200 on success, the parsed error code on failure, or 500 when no
 * code is found. Attempt counters live in ViewState and change only through a ViewAction, which
 * onReduceState turns into a copied state. Results that are neither Failure nor Success leave both
 * the status and the state unchanged.
 */
package app.di.wallet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.deposit.usecases.RequestOTPVerificationParams
import app.deposit.usecases.RequestOTPVerificationUseCase
import app.deposit.usecases.VerifyOTPVerificationParams
import app.deposit.usecases.VerifyOTPVerificationUseCase
import com.gartara.android_core_ui.presentation.BaseViewModel2
import resource.Resource
import topup.api.model.otpErrorCode
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.collect

class VerifyOtpDialogViewModel(
    private val requestOTPVerificationUseCase: RequestOTPVerificationUseCase,
    private val verifyOTPVerificationUseCase: VerifyOTPVerificationUseCase
) : BaseViewModel2<VerifyOtpDialogViewModel.ViewState, VerifyOtpDialogViewModel.ViewAction>(
    initialState = ViewState()
) {
    val retryLimit = 6
    val firstDelayMillis = TimeUnit.SECONDS.toMillis(30)
    val secondDelayMillis = TimeUnit.SECONDS.toMillis(60)
    val thirdDelayMillis = TimeUnit.SECONDS.toMillis(120)

    private val _resendStatus = MutableLiveData<Int>()
    val resendStatus: LiveData<Int> = _resendStatus

    private val _confirmStatus = MutableLiveData<Int>()
    val confirmStatus: LiveData<Int> = _confirmStatus

    /**
     * Remaining attempts are the limit minus the used count. With the default state this gives 3 −
     * 1 = 2, because the confirm count starts at 1 rather than 0.
     */
    fun getRemainingConfirmAttempts(): Int {
        return currentState.confirmAttemptsLimitNumber - currentState.confirmAttemptsNumber
    }

    fun getRemainingRetryAttempts(): Int {
        return currentState.retryAttemptsLimitNumber - currentState.retryAttemptsNumber
    }

    /**
     * Every Failure or Success the flow emits posts a new confirmStatus value, so observers get
     * one update per emission.
     */
    fun onConfirmClicked(countryCode: String?, phoneNumber: String?, code: String) {
        launchAndRegisterJob {
            verifyOTPVerificationUseCase.invoke(VerifyOTPVerificationParams(countryCode, phoneNumber, code))
                .collect {
                    when (it) {
                        is Resource.Failure -> {
                            // A body that is not valid OtpHttpError JSON is treated as having
                            // no error code.
                            val errorCode = otpErrorCode(it.message)

                            // Too many requests: no confirm attempts are left
                            if (errorCode == 429) {
                                setConfirmAttempt(currentState.confirmAttemptsLimitNumber)
                            }
                            // A missing error code is reported as 500.
                            _confirmStatus.value = errorCode ?: 500
                        }
                        is Resource.Success -> {
                            // Success advances the confirm count by one, and onReduceState caps it
                            // at the limit.
                            sendAction(ViewAction.ConfirmAttemptMade)
                            _confirmStatus.value = 200
                        }
                        else -> Unit
                    }
                }
        }
    }

    fun onResendClicked(countryCode: String?, phoneNumber: String?) {
        // Clicks are ignored once no retries remain. Only a successful resend uses up a retry, so
        // with the defaults three successes exhaust them, while failures do not count.
        if (getRemainingRetryAttempts() > 0) {
            launchAndRegisterJob {
                requestOTPVerificationUseCase(RequestOTPVerificationParams(countryCode, phoneNumber))
                    .collect {
                        when (it) {
                            is Resource.Failure -> {
                                val errorCode = otpErrorCode(it.message)
                                _resendStatus.value = errorCode ?: 500
                            }
                            is Resource.Success -> {
                                // The reducer stores this count plus one, so passing the current
                                // count advances it by exactly one: 0 becomes 1.
                                sendAction(ViewAction.OnResendCode(currentState.retryAttemptsNumber))
                                _resendStatus.value = 200
                            }
                            else -> Unit
                        }
                    }
            }
        }
    }

    /**
     * Clamps the requested count to the limit: with a limit of 3, 5 becomes 3 and 2 stays 2. There
     * is no lower bound, so values below zero are stored as given.
     */
    fun setConfirmAttempt(attempt: Int) {
        if (attempt >= currentState.confirmAttemptsLimitNumber) {
            sendAction(ViewAction.SetConfirmAttempt(currentState.confirmAttemptsLimitNumber))
        } else {
            sendAction(ViewAction.SetConfirmAttempt(attempt))
        }
    }

    /**
     * Applies the same clamping as setConfirmAttempt to the resend count, against the resend
     * limit.
     */
    fun setResendAttempt(attempt: Int) {
        if (attempt >= currentState.retryAttemptsLimitNumber) {
            sendAction(ViewAction.SetResendAttempt(currentState.retryAttemptsLimitNumber))
        } else {
            sendAction(ViewAction.SetResendAttempt(attempt))
        }
    }

    sealed class ViewAction : BaseViewModel2.Action {
        object ConfirmAttemptMade : ViewAction()

        data class OnResendCode(val attemptNumber: Int) : ViewAction()

        data class SetConfirmAttempt(val n: Int) : ViewAction()

        data class SetResendAttempt(val n: Int) : ViewAction()
    }

    /**
     * The confirm count starts at 1 and the retry count at 0, each against a limit of 3. The
     * reducer builds every new state with copy.
     */
    data class ViewState(
        var retryAttemptsNumber: Int = 0,
        val retryAttemptsLimitNumber: Int = 3,
        var confirmAttemptsNumber: Int = 1,
        val confirmAttemptsLimitNumber: Int = 3
    ) : BaseViewModel2.State

    /**
     * Maps each action to a new ViewState copy. The when is exhaustive over the sealed ViewAction,
     * so any new action needs a branch here.
     */
    override fun onReduceState(currentState: ViewState, viewAction: ViewAction): ViewState {
        val nextState = when (viewAction) {
            is ViewAction.OnResendCode -> {
                currentState.copy(
                    retryAttemptsNumber = viewAction.attemptNumber + 1
                )
            }
            ViewAction.ConfirmAttemptMade -> {
                // Holds the count at the limit instead of passing it: 2 becomes 3, and 3 stays 3.
                currentState.copy(
                    confirmAttemptsNumber = if (currentState.confirmAttemptsNumber >= currentState.confirmAttemptsLimitNumber) {
                        currentState.confirmAttemptsLimitNumber
                    } else {
                        currentState.confirmAttemptsNumber + 1
                    }
                )
            }
            is ViewAction.SetConfirmAttempt -> {
                currentState.copy(
                    confirmAttemptsNumber = viewAction.n
                )
            }
            is ViewAction.SetResendAttempt -> {
                currentState.copy(
                    retryAttemptsNumber = viewAction.n
                )
            }
        }
        return nextState
    }
}
