/*
 * Emits whether privacy policy and terms consent counts as given, choosing its source by login
 * state. While logged in, it reads the user's own flags; while logged out, it uses the consent
 * status from AuthRepository.
 */
package com.gartara.auth.domain.usecase

import com.gartara.android_core.usecases.SubjectUseCase
import com.gartara.auth.domain.repository.AuthRepository
import com.gartara.auth.domain.repository.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class ObservePrivacyPolicyAndTermsAndConditionsStatusUseCase(
    val userRepository: UserRepository,
    val authRepository: AuthRepository
) : SubjectUseCase<Unit, Boolean>() {

    override fun createObservable(parameters: Unit): Flow<Boolean> {
        // flatMapLatest cancels the previous inner flow whenever the login state changes, so only
        // the source for the current state emits.
        return userRepository.observeLoggedIn().flatMapLatest { loggedIn ->
            if (loggedIn) {
                userRepository.observeUser().map { user ->
                    user?.let {
                        // Both flags must be exactly true; null or false in either, or a null
                        // user, yields false.
                        user.acceptedPolicy == true && user.acceptedTerms == true
                    } ?: false
                }
            } else {
                authRepository.observePrivacyPolicyAndTermsAndConditionConsentStatus()
            }
        }
    }
}
