/*
 * Returns the repository's unregisterNotifications Completable unchanged; the Unit parameter is
 * not used.
 */
package app.user

import app.repository.UserRepository2
import io.reactivex.Completable

class UserSyncUseCase(
    private val userRepository: UserRepository2
) {

    operator fun invoke(params: Unit): Completable {
        return userRepository.unregisterNotifications()
    }
}
