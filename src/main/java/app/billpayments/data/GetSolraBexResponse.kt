/*
 * Gson response body holding an optional AmountLimits under the "amount" key.
 */
package app.billpayments.data

import com.google.gson.annotations.SerializedName

data class GetSolraBexResponse(
        @SerializedName("amount")
        var amount: AmountLimits? = null
)
