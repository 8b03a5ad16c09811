package com.gartara.data.entity.pay.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * The agent account goes out under "account_id", the same key merchant payments use.
 */
data class ValidateWithdrawRequest(

    @c_2("amount")
    val amount: Double,

    @c_2("account_id")
    val agentAccountId: String
)
