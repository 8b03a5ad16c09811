/*
 * Refreshes the user from the server, fetches the card-payment flag, and records both as
 * Crashlytics user keys before emitting the user. The two Singles are zipped, so the result waits
 * for both and fails if either one fails. Errors have their stack trace printed and still reach
 * the subscriber.
 */
package app.user

import app.injection.services.CrashlyticsUserLogger
import app.repository.ConfigurationRepository2
import com.gartara.auth_api.AuthManager
import com.gartara.auth_api.domain.AuthFailure
import com.gartara.auth_api.domain.User
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import kotlinx.coroutines.rx2.rxSingle
import logging.Logger2

class GetRemoteUserUseCase(
    private val authManager: AuthManager,
    private val configurationRepository: ConfigurationRepository2,
    private val crashlyticsIdentifiersHelper: CrashlyticsUserLogger
) {

    companion object {
        /**
         * Logs the flag, passes the user and the flag to the Crashlytics logger, and returns the
         * same user.
         */
        private fun GetRemoteUserUseCase.applyUserProperties(it: User, isCardPaymentEnabled: Boolean): User {
            Logger2.writer.log("is_new_location_selection_screen USER_PROPERTY $isCardPaymentEnabled")

            crashlyticsIdentifiersHelper.setUserKeys(it, isCardPaymentEnabled)
            return it
        }

        private fun Throwable?.printError() {
            this?.printStackTrace()
        }
    }

    operator fun invoke(params: Unit): Single<User> =
            Single.zip(
                    rxSingle {
                        // A null refresh result is treated as not logged in.
                        authManager.interactor.refreshUser() ?: throw AuthFailure.NoLogin
                    },
                    configurationRepository.isCardPaymentEnabled(),
                    BiFunction { user: User, isCardPaymentEnabled: Boolean -> applyUserProperties(user, isCardPaymentEnabled) }
            ).doOnError { it.printError() }
}
