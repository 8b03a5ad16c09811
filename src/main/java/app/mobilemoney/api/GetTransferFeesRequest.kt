package app.mobilemoney.api

import com.google.gson.annotations.SerializedName

/**
 * The reason defaults to "to_mobile_money", the same reason SolraBexRequest sends.
 */
data class GetTransferFeesRequest(
    @SerializedName("amount") private val amount: Double,
    @SerializedName("reason") private val reason: String? = "to_mobile_money"
)
