/*
 * Maps the device section of an account to the domain DeviceAccount by copying each value
 * unchanged. Every field may be null.
 */
package com.gartara.data.entity.user

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.user.DeviceAccount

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
) : ResponseObject<DeviceAccount> {

    /**
     * Builds a device from fixed country code, provider, os and phone values with no notification
     * token, and keeps only the given token as refreshToken. The result can be passed to
     * AccountResponse's secondary constructor as its device section.
     */
    constructor(token : String?) : this("34", "google", null, "",
        "600000000", token)

    override fun toDomain(): DeviceAccount {
        return DeviceAccount(
            countryCode = countryCode,
            notificationProvider = notificationProvider,
            notificationToken = notificationToken,
            os = os,
            phone = phone,
            refreshToken = refreshToken
        )
    }
}
