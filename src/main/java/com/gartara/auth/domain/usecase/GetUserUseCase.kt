/*
 * Loads the user from the repository after checking login first, and throws AuthFailure.NoLogin
 * when the user is logged out.
 */
package com.gartara.auth.domain.usecase

import com.gartara.android_core.usecases.UseCase
import com.gartara.auth.domain.repository.UserRepository
import com.gartara.auth_api.domain.AuthFailure
import com.gartara.auth_api.domain.User
import kotlinx.coroutines.flow.first

class GetUserUseCase(
    private val repository: UserRepository,
    private val isAuthenticatedUseCase: IsAuthenticatedUseCase
): UseCase<Unit, User>() {

    override suspend fun doWork(parameters: Unit): User {
        // Only the first emitted value of the authentication flow is read, so the check reflects
        // login state at this moment.
        val isLoggedIn: Boolean = isAuthenticatedUseCase(Unit).first()
        if (!isLoggedIn) {
            throw AuthFailure.NoLogin
        }
        return repository.getUser()
    }
}
