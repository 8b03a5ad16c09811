/*
 * Gson-parsed result of an identity check against a phone number, carrying an account id, a
 * verified name, first and last names and a match score.
 */
package com.gartara.kyc.data.entity

import com.google.gson.annotations.SerializedName

internal data class ISDNIdentityResponse(@SerializedName("acct_id") val accountId: String?,
        @SerializedName("verified_name") val apruveName: String?,
        @SerializedName("phone_number") val mobileNumber: String?,
        @SerializedName("score") val matchScore: Double,
        @SerializedName("first_name") val gartaraFirstName: String?,
        @SerializedName("last_name") val gartaraLastName: String?)
