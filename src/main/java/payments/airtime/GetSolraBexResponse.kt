/*
 * Gson reply whose amount field holds the AmountLimits, or null if absent.
 */
package payments.airtime

import com.google.gson.annotations.SerializedName

data class GetSolraBexResponse(
    @SerializedName("amount")
    val amount: AmountLimits?
)
