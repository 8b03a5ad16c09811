package com.gartara.auth_api.domain

import error.MessageException

/**
 * Failures when getting a new access token with a password.
 */
sealed class PasswordBasedTokenGenerationFailure : MessageException() {
    /**
     * Invalid password was provided
     */
    object InvalidPassword : PasswordBasedTokenGenerationFailure()

    /**
     * User's access token needs to be refreshed instead of refreshing with
     * username and password.
     */
    object RefreshTokenUnauthorized : PasswordBasedTokenGenerationFailure()
}
