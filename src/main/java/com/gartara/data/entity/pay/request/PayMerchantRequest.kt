/*
 * Gson request body for paying a merchant: an amount, an optional note, and the merchant's account
 * id.
 */
package com.gartara.data.entity.pay.request

import com.google.gson.annotations.SerializedName

data class PayMerchantRequest(

    @SerializedName("amount")
    val amount: Double,

    @SerializedName("note")
    val note: String?,

    @SerializedName("account_id")
    val merchantId: String
)
