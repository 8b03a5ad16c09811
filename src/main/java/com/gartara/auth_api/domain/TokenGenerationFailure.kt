/*
 * Defines the closed set of token generation failures, each a singleton exception.
 */
package com.gartara.auth_api.domain

import error.MessageException

sealed class TokenGenerationFailure: MessageException() {
    object ExpiredRefreshToken: TokenGenerationFailure()

    object AccountSuspended: TokenGenerationFailure()

    object Unauthorized: TokenGenerationFailure()
}
