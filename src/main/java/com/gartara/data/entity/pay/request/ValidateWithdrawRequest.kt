/*
 * Gson body with an amount and the agent's account, serialized as "account_id".
 */
package com.gartara.data.entity.pay.request

import com.google.gson.annotations.SerializedName

data class ValidateWithdrawRequest(

    @SerializedName("amount")
    val amount: Double,

    @SerializedName("account_id")
    val agentAccountId: String
)
