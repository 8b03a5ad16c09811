/*
 * Defines the fixed set of events the auth state machine's reducer accepts. Object inputs carry no
 * data, while data-class inputs carry login, verification and profile values, all nullable except
 * the new-account flag.
 */
package com.gartara.auth.domain.statemachine

import com.gartara.auth_api.domain.Gender
import com.gartara.auth_api.domain.User

sealed class Input {
    object Boarded : Input()
    // steps for consent
    object ConsentSBAgreements : Input()
    // steps for logins
    data class Login(val countryIsoCode: String?, val countryCode: String?, val phoneNumber: String?) : Input()
    data class Verify(val isNewAccount: Boolean, val user: User?) : Input()
    object GrantLocationPermission : Input()
    data class CompleteProfileInfo(val firstName: String?, val lastName: String?) : Input()
    data class SelectGender(val gender: Gender?) : Input()
    object InvalidCountry : Input()
    object InactiveAccount : Input()
}
