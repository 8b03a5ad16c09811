/*
 * Gson body holding a reason that defaults to "to_airtime".
 */
package payments.airtime

import com.google.gson.annotations.SerializedName

data class GetSolraBexRequest(
    @SerializedName("reason")
    private val reason: String? = "to_airtime"
)
