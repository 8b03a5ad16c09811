package com.gartara.auth.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Represents an account verification request containing account details.
 *
 * @property accountRequest The account request containing the user's account details.
 * @property accountRequest nullable - May be null if no account-specific details are provided.
 */
data class AccountVerificationRequest(
    @SerializedName("account")
    val accountRequest: AccountRequest?
)
