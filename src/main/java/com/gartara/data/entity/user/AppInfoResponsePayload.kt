/*
 * Holds the app info payload: the JSON key "id" fills packageName and "vsn" fills currentVersion.
 */
package com.gartara.data.entity.user

import com.google.gson.annotations.SerializedName

data class AppInfoResponsePayload(
    @SerializedName("id")
    val packageName: String,
    @SerializedName("vsn")
    val currentVersion: String
)
