/*
 * Serializes an optional phone number with a reason that defaults to "to_mobile_money", matching
 * GetTransferFeesRequest.
 */
package app.mobilemoney.api

import com.google.gson.annotations.SerializedName

data class SolraBexRequest(
    @SerializedName("phone_number") private val phoneNumber: String? = null,
    @SerializedName("reason") private val reason: String? = "to_mobile_money"
)
