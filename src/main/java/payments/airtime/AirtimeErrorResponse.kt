/*
 * Gson model of an error body with an optional message and reason.
 */
package payments.airtime

import com.google.gson.annotations.SerializedName

data class AirtimeErrorResponse(
    @SerializedName("message")
    val message: String?,

    @SerializedName("reason")
    val reason: String?,
)
