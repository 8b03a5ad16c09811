package com.gartara.kyc.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Only countryCode and phone reach the domain DeviceAccount; the provider, token, os and refresh
 * token fields are not mapped there.
 */
internal data class DeviceAccountResponse(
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
    val refreshToken: String?,
)
