/*
 * Clears user data by returning the repository's logout Completable unchanged.
 */
package app.user

import app.repository.UserRepository2
import io.reactivex.Completable

class ClearUserDataUseCase(
    private val repository: UserRepository2
) {

    operator fun invoke(): Completable {
        return repository.logout()
    }
}
