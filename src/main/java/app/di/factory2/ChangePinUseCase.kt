/*
 * Runs either a PIN change or a first-time PIN set against the user repository, records the
 * outcome to analytics, then refreshes the remote user. An empty currentPin selects the first-time
 * path, and both tracking methods repeat that check so their events match the repository call that
 * was made. Analytics hooks sit on the PIN call alone, and the refresh only runs once that call
 * completes.
 */
package app.di.factory2

import analytics.CompositeAnalyticsProvider
import app.analytics3.SbWalletPinAnalytics
import app.repository.UserRepository2
import app.user.GetRemoteUserUseCase
import com.gartara.domain.entity.base.Failure
import io.reactivex.Completable

class ChangePinUseCase(
    private val userRepository: UserRepository2,
    private val refreshUserUseCase: GetRemoteUserUseCase,
    private val analyticsService: CompositeAnalyticsProvider
) {

    private fun trackError(e: Throwable, request: PinChangeRequest) {
        // An empty currentPin marks a first-time PIN set, which is what the two-argument
        // PinChangeRequest constructor produces by passing "".
        val isChangePin = request.currentPin.isNotEmpty()

        // Failure.Timeout gets its own event so timeouts are reported apart from other errors,
        // which are passed through with the throwable.
        val event =
            if (e is Failure.Timeout) {
                if (isChangePin) {
                    SbWalletPinAnalytics.pinChangeConfirmTimeout()
                } else {
                    SbWalletPinAnalytics.pinNewConfirmTimeout()
                }
            } else {
                if (isChangePin) {
                    SbWalletPinAnalytics.pinChangeConfirmError(e)
                } else {
                    SbWalletPinAnalytics.pinNewConfirmError(e)
                }
            }

        analyticsService.setUserProperty(event)
    }

    private fun trackSuccess(request: PinChangeRequest) {
        val isChangePin = request.currentPin.isNotEmpty()

        val event =
            if (isChangePin) {
                SbWalletPinAnalytics.pinChangeConfirm()
            } else {
                SbWalletPinAnalytics.pinNewConfirm()
            }

        analyticsService.setUserProperty(event)
    }

    fun changePin(params: PinChangeRequest): Completable {
        val changePinObservable =
            if (params.currentPin.isNotEmpty()) {
                userRepository.changePin(params.currentPin, params.newPin)
            } else {
                userRepository.verifyAccountPin(params.newPin)
            }

        // The hooks come before andThen, so they report only the repository call; a failure in the
        // later refresh is not tracked here. On a PIN error the refresh is skipped and the error
        // reaches the subscriber.
        return changePinObservable
            .doOnComplete { trackSuccess(params) }
            .doOnError { e -> trackError(e, params) }
            .andThen(refreshUserUseCase(Unit).ignoreElement())
    }
}
