/*
 * Gson model of bill destination details returned by the server.
 */
package app.billpayments.data

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "fee" maps to the property fees, while "merchant_fee" stays merchantFee; both are
 * Doubles, unlike the Int fees in WithdrawBillRequest.
 */
data class DestinationDetails(
    @SerializedName("customer_ref")
    val customerRef: String?,
    @SerializedName("transaction_ref")
    val transactionRef: String?,
    @SerializedName("merchant")
    val merchant: String?,
    @SerializedName("merchant_fee")
    val merchantFee: Double?,
    @SerializedName("fee")
    val fees: Double?,
    @SerializedName("customer_phone")
    val customerPhone: String?,
    @SerializedName("receipt_number")
    val receiptNumber: String?,
    @SerializedName("recharge_pin")
    val rechargePin: String?,
)
