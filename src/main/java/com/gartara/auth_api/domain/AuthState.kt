package com.gartara.auth_api.domain

/**
 * State of the user with regards to their authenticated status.
 */
sealed class AuthState {
    /**
     * User is not logged in.
     */
    object NotAuthorized : AuthState()

    /**
     * User is logged in
     *
     * @property needsProfileAttention indicates if user requires profile attention or not.
     * @property needsGenderAttention indicates if user requires gender attention or not.
     * @property isNewAccount indicates if user's account is new or existing
     */
    data class Authorized(
        val needsProfileAttention: Boolean,
        val needsGenderAttention: Boolean,
        val isNewAccount: Boolean = false
    ) : AuthState() {
        /**
         * True when either profile or gender needs attention.
         */
        val needsAttention: Boolean
            get() = needsProfileAttention || needsGenderAttention
    }
}
