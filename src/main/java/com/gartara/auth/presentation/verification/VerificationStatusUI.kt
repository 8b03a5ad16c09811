package com.gartara.auth.presentation.verification

import com.gartara.auth_api.domain.Account

/**
 * Defines the latest verification status of this user
 */
sealed class VerificationStatusUI {
    /**
     * Indicates that user has not verified
     */
    object NotVerified : VerificationStatusUI()

    /**
     * User has verified with the associated [account]
     *
     * @param account User account
     * @param isNewUser Whether user is new or existing
     */
    data class Verified(
        val account: Account?,
        val isNewUser: Boolean,
    ) : VerificationStatusUI()
}
