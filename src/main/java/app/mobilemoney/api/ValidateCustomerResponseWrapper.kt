/*
 * Unwraps the "data" object of a customer validation reply into its ValidateCustomerResponse.
 */
package app.mobilemoney.api

import com.google.gson.annotations.SerializedName

data class ValidateCustomerResponseWrapper(
    @SerializedName("data") val response: ValidateCustomerResponse? = null
)
