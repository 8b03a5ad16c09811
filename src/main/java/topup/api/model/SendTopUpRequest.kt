package topup.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * channel defaults to "app". The amount is an integer, not a string.
 */
data class SendTopUpRequest(

        @c_2("subtype")
        val subtype: String?,

        @c_2("channel")
        val channel: String? = "app",

        @c_2("currency")
        val currency: String?,

        @c_2("amount")
        val amount: Int,

        @c_2("notes")
        val notes: String?,

        @c_2("metadata")
        val sendTopUpRequestMetaData: TopUpMetaData?,

        @c_2("source")
        val sendTopUpRequestSource: TopUpSource?,

        @c_2("destination")
        val sndTopUpRequestDestination: TopUpDestination?
)
