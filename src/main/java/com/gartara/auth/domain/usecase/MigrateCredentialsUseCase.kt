/*
 * Hands an existing refresh token, access token and user to AuthRepository in one call, with no
 * other work or error handling.
 */
package com.gartara.auth.domain.usecase

import com.gartara.android_core.usecases.UseCase
import com.gartara.auth.domain.repository.AuthRepository
import com.gartara.auth_api.domain.User

class MigrateCredentialsUseCase(
    private val authRepository: AuthRepository
) : UseCase<MigrateCredentialsUseCase.Parameters, Unit>() {

    override suspend fun doWork(parameters: Parameters) {
        // Both tokens are plain Strings, so swapping refresh and access here would still compile
        // and go unnoticed.
        authRepository.migrateCredentials(
            parameters.refreshToken,
            parameters.accessToken,
            parameters.user
        )
    }

    data class Parameters(
        val refreshToken: String,
        val accessToken: String,
        val user: User,
    )
}
