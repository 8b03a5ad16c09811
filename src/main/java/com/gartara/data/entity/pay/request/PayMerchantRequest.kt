package com.gartara.data.entity.pay.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * The merchant is sent under the "account_id" key, so renaming merchantId leaves the wire name
 * unchanged.
 */
data class PayMerchantRequest(

    @c_2("amount")
    val amount: Double,

    @c_2("note")
    val note: String?,

    @c_2("account_id")
    val merchantId: String
)
