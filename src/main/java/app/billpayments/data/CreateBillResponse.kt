/*
 * Gson model of the created bill, whose id becomes the transaction id in toCreateBill.
 */
package app.billpayments.data

import com.google.gson.annotations.SerializedName

data class CreateBillResponse(
    @SerializedName("id")
    val id: String?,
)
