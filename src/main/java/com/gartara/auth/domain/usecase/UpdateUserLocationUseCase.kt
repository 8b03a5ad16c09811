/*
 * Sends a country and an optional city to the repository and returns the user it gives back. A
 * null city is passed through unchanged, and any error propagates to the caller.
 */
package com.gartara.auth.domain.usecase

import com.gartara.android_core.usecases.UseCase
import com.gartara.auth.domain.repository.UserRepository
import com.gartara.auth_api.domain.User

class UpdateUserLocationUseCase(
    private val repository: UserRepository
) : UseCase<UpdateUserLocationUseCase.Parameters, User>() {

    override suspend fun doWork(parameters: Parameters): User {
        return repository.updateLocation(
            parameters.country, parameters.city
        )
    }

    data class Parameters(
        val country: String,
        val city: String?
    )
}
