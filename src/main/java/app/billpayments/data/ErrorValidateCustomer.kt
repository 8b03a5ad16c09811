/*
 * Gson error body for customer validation; the key "errors" fills error, and the key "error" fills
 * serverError.
 */
package app.billpayments.data

import com.google.gson.annotations.SerializedName

data class ErrorValidateCustomer(
    @SerializedName("errors")
    var error: MessageValidateCustomer? = null,

    @SerializedName("error")
    var serverError: ValidateCustomerServerError? = null
)
