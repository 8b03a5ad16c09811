/*
 * Gson model of the customer validation result, carried inside CustomerRefDataResponse and turned
 * into CustomerRef by toCustomerRefDetails.
 */
package app.billpayments.data

import com.google.gson.annotations.SerializedName

/**
 * amount, fee and customerFee arrive as strings and are parsed to Int by toCustomerRefDetails,
 * which requires all three to be non-null.
 */
data class CustomerRefResponse(
    @SerializedName("amount")
    val amount: String?,

    @SerializedName("balance")
    val balance: Double,

    @SerializedName("customer_name")
    val customerName: String?,

    @SerializedName("customer_ref")
    val customerRef: String?,

    @SerializedName("fee")
    val fee: String?,

    @SerializedName("customer_fee")
    val customerFee: String?,

    @SerializedName("is_amount_fixed")
    val isAmountFixed: Boolean,

    @SerializedName("transaction_ref")
    val transactionRef: String?,

    @SerializedName("request_ref")
    val requestRef: String?
)
