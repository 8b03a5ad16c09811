/*
 * Gson target for the card-addition check payload, and both fields may be null.
 */
package com.gartara.data.entity.wallet.response

import com.google.gson.annotations.SerializedName

data class DpoCheckAddingCardResponse(
    @SerializedName("ref_id")
    val url: String?,
    @SerializedName("status")
    val status: String?
)
