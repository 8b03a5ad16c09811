package com.gartara.data.entity.user.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * The JSON key "id" holds the package name and "vsn" holds the current version.
 */
data class AppInfoResponsePayload(
    @c_2("id")
    val packageName: String,
    @c_2("vsn")
    val currentVersion: String
)
