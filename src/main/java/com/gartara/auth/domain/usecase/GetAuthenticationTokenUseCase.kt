/*
 * Fetches the current auth token from the auth repository, as a ResultUseCase that takes no input.
 */
package com.gartara.auth.domain.usecase

import com.gartara.android_core.usecases.ResultUseCase
import com.gartara.auth.domain.repository.AuthRepository

class GetAuthenticationTokenUseCase(
    private val authRepository: AuthRepository,
) : ResultUseCase<Unit, String>() {
    override suspend fun doWork(parameters: Unit): String = authRepository.getAuthToken()
}
