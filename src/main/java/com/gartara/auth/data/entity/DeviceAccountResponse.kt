/*
 * Holds a device account record that Gson reads from JSON, mapping its snake_case keys to nullable
 * properties. Any key missing from the payload leaves its field null.
 */
package com.gartara.auth.data.entity

import com.google.gson.annotations.SerializedName

data class DeviceAccountResponse(
    @SerializedName("country_code")
    val countryCode: String?,
    @SerializedName("notification_provider")
    val notificationProvider: String?,
    @SerializedName("notification_token")
    val notificationToken: String?,
    @SerializedName("os")
    val os: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("refresh_token")
    val refreshToken: String?
)
