/*
 * Returns the stored refresh token from the auth repository; GetAuthStateUseCase calls it only to
 * see whether it throws.
 */
package com.gartara.auth.domain.usecase

import com.gartara.android_core.usecases.UseCase
import com.gartara.auth.domain.repository.AuthRepository

class GetRefreshTokenUseCase(
    private val repository: AuthRepository
) : UseCase<Unit, String>() {

    override suspend fun doWork(parameters: Unit) = repository.getRefreshToken()
}
