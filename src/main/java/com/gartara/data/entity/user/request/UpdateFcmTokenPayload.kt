/*
 * Describes the device that receives notifications: its provider, token, OS and extra metadata as
 * string pairs. UpdateFcmTokenRequest sends it under a device key.
 */
package com.gartara.data.entity.user.request

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a payload may be built with any of them absent.
 */
data class UpdateFcmTokenPayload(
    @SerializedName("notification_provider")
    val notificationProvider: String?,
    @SerializedName("notification_token")
    val notificationToken: String?,
    @SerializedName("os")
    val os: String?,
    @SerializedName("metadata")
    val metadata: Map<String, String>?
)
