/*
 * Asks the user repository to refresh the user and returns the result. This class does not catch
 * errors from the repository.
 */
package com.gartara.auth.domain.usecase

import com.gartara.android_core.usecases.UseCase
import com.gartara.auth.domain.repository.UserRepository
import com.gartara.auth_api.domain.User

class RefreshUserUseCase(
    private val repository: UserRepository,
) : UseCase<Unit, User>()
{
    override suspend fun doWork(parameters: Unit): User {
        return repository.refreshUser()
    }

}
