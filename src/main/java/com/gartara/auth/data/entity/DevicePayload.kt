/*
 * Maps a phone number and its country code to the JSON keys phone and country_code.
 */
package com.gartara.auth.data.entity

import com.google.gson.annotations.SerializedName

data class DevicePayload(
    @SerializedName("country_code")
    val countryCodeNumber: String?,
    @SerializedName("phone")
    val phoneNumber: String?
)
