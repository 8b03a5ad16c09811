/*
 * Top-up deposit body: subtype, currency, an Int amount and notes, plus nested metadata, a
 * mobile-money source and a wallet destination. channel is "app" whenever a Kotlin caller leaves
 * it out.
 */
package topup.api.model

import com.google.gson.annotations.SerializedName

data class SendTopUpRequest(

        @SerializedName("subtype")
        val subtype: String?,

        @SerializedName("channel")
        val channel: String? = "app",

        @SerializedName("currency")
        val currency: String?,

        @SerializedName("amount")
        val amount: Int,

        @SerializedName("notes")
        val notes: String?,

        @SerializedName("metadata")
        val sendTopUpRequestMetaData: TopUpMetaData?,

        @SerializedName("source")
        val sendTopUpRequestSource: TopUpSource?,

        @SerializedName("destination")
        val sndTopUpRequestDestination: TopUpDestination?
)
