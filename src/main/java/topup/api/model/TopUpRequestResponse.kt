/*
 * Top-up request result as Gson reads it: amount, currency, id and status, all nullable strings
 * and each null when absent.
 */
package topup.api.model

import com.google.gson.annotations.SerializedName

data class TopUpRequestResponse(

        @SerializedName("amount")
        var amount: String? = null,

        @SerializedName("currency")
        var currency: String? = null,

        @SerializedName("id")
        var id: String? = null,

        @SerializedName("status")
        var status: String? = null
)
