/*
 * Gson model of consent status, reading old_name into existingName and new_name into verifiedName.
 */
package com.gartara.kyc.data.entity

import com.google.gson.annotations.SerializedName

internal data class ConsentStatusResponse (
    @SerializedName("status")
    val status: String?,
    @SerializedName("old_name")
    val existingName: String?,
    @SerializedName("new_name")
    val verifiedName: String?,
)
