package com.gartara.auth_api.domain

import error.MessageException

/**
 * Auth errors carried as MessageException so they can travel through the usual error path.
 */
sealed class AuthFailure : MessageException() {
    /**
     * User provides prohibited login
     */
    object NoLogin : AuthFailure()

    /**
     * Represents failures related to blocked users trying to sign in.
     */
    object BlockedUser : AuthFailure()
}
