/*
 * States of the auth state machine: VerifyLogin and AskForLocationPermission are marked
 * IrreversableState, and NotActive and Complete are marked EndingState.
 */
package com.gartara.auth.domain.statemachine

import com.gartara.auth_api.domain.User

sealed class AuthState {

    object Initializing : AuthState()

    object Onboarding : AuthState()

    object CollectConsent : AuthState()

    object Login : AuthState()

    /**
     * All three phone details are nullable, so this state can be built without them.
     */
    data class VerifyLogin(
        val countryIsoCode: String?,
        val countryCode: String?,
        val phoneNumber: String?
    ) : AuthState(), IrreversableState

    object AskForLocationPermission : AuthState(), IrreversableState

    /**
     * Both fields default to null, so CollectProfileInfo() is valid with no arguments.
     */
    data class CollectProfileInfo(
        val credentials: StateMachine.LoginAttempt? = null,
        val existingUser: User? = null
    ) : AuthState()

    /**
     * isExistingUser must be given, while credentials default to null.
     */
    data class CollectGender(
        val isExistingUser: Boolean,
        val credentials: StateMachine.LoginAttempt? = null
    ) : AuthState()

    object CountryNotSupported : AuthState()

    object NotActive : AuthState(), EndingState

    object Complete : AuthState(), EndingState
}
