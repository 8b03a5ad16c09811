/*
 * Passes the given string to the repository's requestPasswordReset and returns that Completable
 * unchanged.
 */
package app.user

import app.repository.UserRepository2
import io.reactivex.Completable

class UpdateUserEmailUseCase(
    private val userRepository: UserRepository2
) {

    operator fun invoke(params: String): Completable {
        return userRepository.requestPasswordReset(params)
    }
}
