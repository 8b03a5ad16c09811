/*
 * Registers the id from getFcmTokenUseCase as a notification token, then refreshes the auth token.
 * The refresh also runs when the id is empty and registration is skipped. A failed registration
 * stops the chain before the refresh.
 */
package app.user

import app.auth2.AuthUseCase
import app.injection.services.GetUserIdUseCase
import app.repository.ConfigurationRepository2
import app.repository.UserRepository2
import io.reactivex.Completable

class RegisterFcmTokenUseCase(
    private val getFcmTokenUseCase: GetUserIdUseCase,
    private val userRepository: UserRepository2,
    private val configurationRepository: ConfigurationRepository2,
    private val authUseCase: AuthUseCase
) {

    companion object {
        private fun RegisterFcmTokenUseCase.pushFcmToken(id: String) =
            if (id.isNotEmpty()) {
                // The translations are read synchronously with blockingGet and sent along with
                // fixed provider and platform strings.
                userRepository.registerNotificationToken(
                    "google", id, "android", configurationRepository.getTranslations().blockingGet()
                )
            } else {
                Completable.complete()
            }
    }

    operator fun invoke(params: Unit): Completable {
        return getFcmTokenUseCase.execute(Unit).flatMapCompletable { pushFcmToken(it) }.andThen(authUseCase.refreshToken(Unit))
    }
}
