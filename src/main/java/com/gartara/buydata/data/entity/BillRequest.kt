/*
 * Gson request body for a bill payment, with snake_case JSON keys set by SerializedName.
 */
package com.gartara.buydata.data.entity

import com.google.gson.annotations.SerializedName

data class BillRequest(
    @SerializedName("customer_email")
    val customerEmail: String? = "test@mail.example",
    @SerializedName("customer_phone")
    val customerPhoneNumber: String?,
    @SerializedName("customer_ref")
    val customerRef: String?,
    @SerializedName("fee")
    val fee: Int,
    @SerializedName("merchant_fee")
    val merchantFee: Int,
    @SerializedName("merchant_service_code")
    val merchantServiceCode: String?,
    @SerializedName("request_ref")
    val requestRef: String?,
    @SerializedName("transaction_ref")
    val transactionRef: String?,
    @SerializedName("merchant")
    val merchant: String?
) {
}
