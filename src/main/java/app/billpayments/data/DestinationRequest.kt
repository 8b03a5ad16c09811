/*
 * Gson destination of a payment request; type defaults to "bill", and the bill key carries a
 * WithdrawBillRequest.
 */
package app.billpayments.data

import com.google.gson.annotations.SerializedName

data class DestinationRequest(
    @SerializedName("type")
    val type: String? = "bill",

    @SerializedName("currency")
    val currency: String?,

    @SerializedName("bill")
    val billRequest: WithdrawBillRequest?
)
