/*
 * Gson request body holding an amount, an optional note and agentAccountId, which is sent under
 * the key account_id.
 */
package com.gartara.data.entity.pay.request

import com.google.gson.annotations.SerializedName

data class WithdrawRequest(
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("note")
    val note: String?,
    @SerializedName("account_id")
    val agentAccountId: String?
)
