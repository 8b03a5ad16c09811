/*
 * Gson body for sign-in, carrying the phone number and country code under the keys country_code
 * and phone.
 */
package com.gartara.auth.data.entity

import com.google.gson.annotations.SerializedName

data class SignInPayload(
    @SerializedName("country_code") val countryCodeNumber: String?,
    @SerializedName("phone") val phoneNumber: String?
)
