/*
 * Gson model of an error body from customer validation, with reason and status strings.
 */
package app.billpayments.data

import com.google.gson.annotations.SerializedName

data class ValidateCustomerServerError(
    @SerializedName("reason")
    val reason: String?,
    @SerializedName("status")
    val status: String?
)
