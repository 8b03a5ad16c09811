package com.gartara.auth_api.domain

/**
 * Session state
 */
sealed class SessionState {
    /**
     * Valid user session
     */
    object Valid : SessionState()

    /**
     * Indicates that session was suspended.
     * @see com.gartara.auth_api.AuthInteractor.suspend
     */
    object Suspended : SessionState()

    /**
     * Session has fully expired.
     *
     * @property byForce Determines if session was forcefully expired
     */
    data class Expired(val byForce: Boolean) : SessionState()
}
