/*
 * Holds a user profile and device account; it is valid only when both names are non-empty and the
 * device account is valid.
 */
package com.gartara.kyc_api.domain

data class Account(
        val id: String?,
        val firstName: String,
        val lastName: String,
        val emailAddress: String?,
        val isKycVerified: Boolean,
        val deviceAccount: DeviceAccount
) {
    val isValid: Boolean
        get() = !(firstName.length == 0 || lastName.length == 0 || !deviceAccount.isValid)
}
