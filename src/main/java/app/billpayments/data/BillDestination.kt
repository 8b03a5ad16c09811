/*
 * Gson model that reads the destination details from the "bill" key.
 */
package app.billpayments.data

import com.google.gson.annotations.SerializedName

data class BillDestination(
    @SerializedName("bill")
    val details: DestinationDetails
)
