/*
 * Failures raised while verifying an account; each is a MessageException subtype callers can match
 * exhaustively.
 */
package com.gartara.auth.domain.failure

import com.gartara.auth_api.domain.UserType
import error.MessageException

sealed class AccountVerificationFailure : MessageException() {
    object ExpiredOTP : AccountVerificationFailure()

    data class InvalidAccountType(val userType: UserType?) : AccountVerificationFailure()
}
