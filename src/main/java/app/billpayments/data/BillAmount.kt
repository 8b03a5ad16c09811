/*
 * Gson model pairing a Double amount with an optional currency string.
 */
package app.billpayments.data

import com.google.gson.annotations.SerializedName

data class BillAmount(
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("currency")
    val currency: String?
)
