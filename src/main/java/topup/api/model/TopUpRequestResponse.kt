package topup.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable. The amount arrives as a string here.
 */
data class TopUpRequestResponse(

        @c_2("amount")
        var amount: String? = null,

        @c_2("currency")
        var currency: String? = null,

        @c_2("id")
        var id: String? = null,

        @c_2("status")
        var status: String? = null
)
