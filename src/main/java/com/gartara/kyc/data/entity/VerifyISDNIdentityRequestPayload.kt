/*
 * Account ID, phone number and name fields that Gson writes under snake_case keys for a
 * verification request.
 */
package com.gartara.kyc.data.entity

import com.google.gson.annotations.SerializedName

internal data class VerifyISDNIdentityRequestPayload(
    @SerializedName("acct_id")
    val accountId: String?,
    @SerializedName("msisdn")
    val phoneNumber: String?,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?
)
