/*
 * Holds the route that picks the TransferType and controls GLOVO visibility.
 */
package app.billpayments.data

import com.google.gson.annotations.SerializedName

data class LoanMetadataResponse(
    @SerializedName("route")
    val route: String?
)
