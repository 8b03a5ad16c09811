/*
 * Gson metadata body for a Glovo transfer, whose property names differ from its JSON keys:
 * destinationUserPhoneNumber becomes destination_user and userPhoneNumber becomes source_user.
 */
package customer

import com.google.gson.annotations.SerializedName
import app.billpayments.data.LoanDetails

data class GlovoMetaDataRequest(
    @SerializedName("destination_user")
    val destinationUserPhoneNumber: String,
    @SerializedName("displayName")
    val displayName: String,
    @SerializedName("source_user")
    val userPhoneNumber: String,
    @SerializedName("courier_name")
    val courierName: String,
    @SerializedName("loan")
    val loan: LoanDetails,
)
