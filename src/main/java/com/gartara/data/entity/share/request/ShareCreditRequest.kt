/*
 * Body for sharing an amount of credit with a user, with an optional note.
 */
package com.gartara.data.entity.share.request

import com.google.gson.annotations.SerializedName

class ShareCreditRequest(
    @SerializedName("user_id") val userId: Int,
    @SerializedName("amount") val amount: Double,
    @SerializedName("note") val note: String?
)
