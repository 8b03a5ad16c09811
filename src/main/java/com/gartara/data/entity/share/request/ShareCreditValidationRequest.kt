/*
 * Carries the same user and amount as the share body, but with no note.
 */
package com.gartara.data.entity.share.request

import com.google.gson.annotations.SerializedName

class ShareCreditValidationRequest(
    @SerializedName("user_id") val userId: Int,
    @SerializedName("amount") val amount: Double
)
