/*
 * Maps the server's id and vsn keys to a package name and a current version.
 */
package com.gartara.data.entity.user.response

import com.google.gson.annotations.SerializedName

data class AppInfoResponsePayload(
    @SerializedName("id")
    val packageName: String,
    @SerializedName("vsn")
    val currentVersion: String
)
