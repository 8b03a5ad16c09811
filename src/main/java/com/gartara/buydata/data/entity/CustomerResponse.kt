/*
 * Gson model of a customer record: the name, the amount, the fee and customer fee, a fixed-amount
 * flag, and the customer, transaction and request references as strings.
 */
package com.gartara.buydata.data.entity

import com.google.gson.annotations.SerializedName

data class CustomerResponse(
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("customer_name")
    val customerName: String?,
    @SerializedName("customer_ref")
    val customerRef: String?,
    @SerializedName("fee")
    val fee: Double,
    @SerializedName("customer_fee")
    val customerFee: Double,
    @SerializedName("is_amount_fixed")
    val isAmountFixed: Boolean,
    @SerializedName("transaction_ref")
    val transactionRef: String?,
    @SerializedName("request_ref")
    val requestRef: String?
)
