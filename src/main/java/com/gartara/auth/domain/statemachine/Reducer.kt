/*
 * Computes the next auth state and the updated internal state from the current state and one
 * input. Each state accepts only specific inputs; any other combination is logged as an error, and
 * both states are returned unchanged. The internal state carries data between steps: consent
 * status, the login attempt, permission, the verified user and the new-account flag. After
 * verification the same profile, gender or complete decision runs either at once or, if location
 * permission is missing, after permission is granted, using the values saved at verification.
 */
package com.gartara.auth.domain.statemachine

import com.gartara.auth.LibManager

fun reduce(currentState: AuthState, input: Input, internalState: StateMachine.InternalState): Pair<AuthState, StateMachine.InternalState> {
    return when {
        // Initializing accepts no input, so every input is rejected here.
        currentState == AuthState.Initializing -> {
            LibManager.get().log.error("Invalid $input<>$currentState combination")
            Pair(currentState, internalState)
        }
        currentState == AuthState.Onboarding -> when (input) {
            is Input.Boarded -> {
                // If consent status is false then move to collect consent state
                if (!internalState.consentStatus)
                    // Example: with consentStatus false, Boarded leads to CollectConsent; with
                    // true, it skips straight to Login.
                    Pair(AuthState.CollectConsent, internalState)
                else
                    Pair(AuthState.Login, internalState)
            }

            else -> {
                LibManager.get().log.error("Invalid $input<>$currentState combination")
                Pair(currentState, internalState)
            }
        }
        currentState == AuthState.CollectConsent -> when (input) {
            is Input.ConsentSBAgreements -> {
                // set consent status to true
                Pair(AuthState.Login, internalState.copy(consentStatus = true))
            }

            else -> {
                LibManager.get().log.error("Invalid $input<>$currentState combination")
                Pair(currentState, internalState)
            }
        }

        currentState == AuthState.Login -> when (input) {
            is Input.Login -> {
                // The phone details go into the VerifyLogin state and also into loginAttempt,
                // which the later CollectProfileInfo states reuse.
                Pair(
                    AuthState.VerifyLogin(input.countryIsoCode, input.countryCode, input.phoneNumber),
                    internalState.copy(
                        loginAttempt = StateMachine.LoginAttempt(input.countryIsoCode, input.countryCode, input.phoneNumber)
                    )
                )
            }

            // InvalidCountry leaves the internal state untouched, so no login attempt is recorded.
            Input.InvalidCountry -> {
                Pair(
                    AuthState.CountryNotSupported,
                    internalState
                )
            }
            else -> {
                LibManager.get().log.error("Invalid $input<>$currentState combination")
                Pair(currentState, internalState)
            }
        }
        // The check uses `is` rather than == because VerifyLogin carries data, so any instance
        // matches. The same holds for CollectProfileInfo and CollectGender below.
        currentState is AuthState.VerifyLogin -> when (input) {
            is Input.Verify -> {
                // The user and isNewAccount are saved so that the AskForLocationPermission branch
                // can make the same decision later without the Verify input.
                val params = internalState.copy(user = input.user, isNewAccount = input.isNewAccount)
                when {
                    // Without location permission, the profile and gender checks wait until the
                    // permission step.
                    internalState.hasPermission -> when {
                        // The order matters here: a new account goes to profile collection
                        // whatever the user's profile-update or gender flags say.
                        input.isNewAccount -> Pair(AuthState.CollectProfileInfo(internalState.loginAttempt), params)
                        // For an existing account, user must not be null, because the !! throws in
                        // that case.
                        input.user!!.requireProfileUpdate -> Pair(AuthState.CollectProfileInfo(internalState.loginAttempt, input.user), params)
                        input.user.needsGender -> {
                            Pair(AuthState.CollectGender(internalState.isExistingUser), params)
                        }
                        else -> Pair(AuthState.Complete, params)
                    }
                    else -> Pair(AuthState.AskForLocationPermission, params)
                }
            }

            else -> {
                LibManager.get().log.error("Invalid $input<>$currentState combination")
                Pair(currentState, internalState)
            }
        }
        currentState == AuthState.AskForLocationPermission -> when (input) {
            is Input.GrantLocationPermission -> {
                // hasPermission is set only in the result, while the branch below reads the
                // isNewAccount and user that were saved at verification.
                val params = internalState.copy(hasPermission = true)
                when {
                    internalState.isNewAccount -> Pair(AuthState.CollectProfileInfo(internalState.loginAttempt), params)
                    // As in the verify step, an existing account needs a stored user, or the !!
                    // throws.
                    internalState.user!!.requireProfileUpdate -> Pair(AuthState.CollectProfileInfo(internalState.loginAttempt, internalState.user), params)
                    internalState.user.needsGender -> {
                        Pair(AuthState.CollectGender(internalState.isExistingUser), params)
                    }
                    else -> Pair(AuthState.Complete, params)
                }
            }

            else -> {
                LibManager.get().log.error("Invalid $input<>$currentState combination")
                Pair(currentState, internalState)
            }
        }
        currentState is AuthState.CollectProfileInfo -> when (input) {
            is Input.CompleteProfileInfo -> {
                // Update user object with profile info
                val u = internalState.user?.copy(
                    firstName = input.firstName,
                    lastName = input.lastName
                )

                // With no stored user, the safe-call copy yields null, so the user stays null.
                val params = internalState.copy(user = u)
                when {
                    // Reads the gender flag from the stored user rather than the updated copy; with
                    // no stored user the gender step is skipped.
                    internalState.user?.needsGender == true -> Pair(AuthState.CollectGender(internalState.isExistingUser, internalState.loginAttempt), params)
                    else -> Pair(AuthState.Complete, params)
                }
            }

            else -> {
                LibManager.get().log.error("Invalid $input<>$currentState combination")
                Pair(currentState, internalState)
            }
        }
        // Any input in CollectGender ends the flow, and nothing from the input, including a
        // selected gender, is stored.
        currentState is AuthState.CollectGender -> {
            Pair(AuthState.Complete, internalState)
        }
        else -> {
            // Complete, CountryNotSupported and any other unmatched state reach this branch and
            // reject every input.
            LibManager.get().log.error("Invalid $input<>$currentState combination")
            Pair(currentState, internalState)
        }
    }
}
