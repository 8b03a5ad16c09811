/*
 * Wraps the optional "error" object of a failed customer validation, read by Gson.
 */
package app.mobilemoney.api

import com.google.gson.annotations.SerializedName

data class ValidateCustomerFailedResponse(
    @SerializedName("error") val error: ValidateCustomerError? = null
)
