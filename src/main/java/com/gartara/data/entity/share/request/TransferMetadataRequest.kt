/*
 * Optional labels for the two users in a transfer. The display name defaults to "Transfer".
 */
package com.gartara.data.entity.share.request

import com.google.gson.annotations.SerializedName

data class TransferMetadataRequest(
    @SerializedName("destination_user")
    val destinationUser: String? = null,
    @SerializedName("source_user")
    val sourceUser: String? = null,
    @SerializedName("display_name")
    val displayName: String = "Transfer"
)
