/*
 * Gson request body whose only field, reason, defaults to "to_bill".
 */
package app.billpayments.data

import com.google.gson.annotations.SerializedName

data class GetSolraBexRequest(
    @SerializedName("reason")
    val reason: String ? = "to_bill",
)
