/*
 * Records consent to the privacy policy and terms, then marks both user agreements as accepted,
 * but only if a non-empty refresh token is stored.
 */
package com.gartara.auth.domain.usecase

import com.gartara.android_core.usecases.UseCase
import com.gartara.auth.domain.repository.AuthRepository
import com.gartara.auth.domain.repository.UserRepository

class ConsentPrivacyPolicyAndTermsAndConditionsUseCase(
    private val repository: AuthRepository,
    private val userRepository: UserRepository
) : UseCase<Unit, Unit>() {

    override suspend fun doWork(parameters: Unit) {
        repository.consentPrivacyPolicyAndTermsAndConditions()

        // agreements are accepted only when a refresh token is stored
        val token: String? = repository.getRefreshToken()
        // Null and empty tokens both skip acceptance, while consent is still recorded.
        if (!token.isNullOrEmpty()) {
            userRepository.acceptSBAgreements(true, true)
        }
    }
}
