package com.gartara.data.entity.user.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, and a null may be left out of the JSON or sent as null.
 */
data class UpdateFcmTokenPayload(
    @c_2("notification_provider")
    val notificationProvider: String?,
    @c_2("notification_token")
    val notificationToken: String?,
    @c_2("os")
    val os: String?,
    @c_2("metadata")
    val metadata: Map<String, String>?
)
