/*
 * Gson model of a numeric amount and its currency.
 */
package com.gartara.buydata.data.entity

import com.google.gson.annotations.SerializedName

data class BillAmount(
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("currency")
    val currency: String?
)
