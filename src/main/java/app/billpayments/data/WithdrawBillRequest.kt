/*
 * Gson bill details, sent under DestinationRequest's bill key to pay a validated customer
 * reference.
 */
package app.billpayments.data

import com.google.gson.annotations.SerializedName

/**
 * customerEmail defaults to a fixed address when it is not passed; fee and merchantFee are Ints
 * here, while DestinationDetails returns them as Doubles.
 */
data class WithdrawBillRequest (

    @SerializedName("customer_email")
    val customerEmail: String? =  "test@mail.example",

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
    val merchant: String?,
)
