/*
 * Closed set of session states: valid, suspended, or expired with a byForce flag.
 */
package com.gartara.domain.entity.user

sealed class SessionState {
    object Valid : SessionState()
    object Suspended : SessionState()
    data class Expired(val byForce: Boolean) : SessionState()
}
