/*
 * Sends one subscriber number, under the key "msisdn", to validate a customer.
 */
package app.mobilemoney.api

import com.google.gson.annotations.SerializedName

data class ValidateCustomerRequest(
    @SerializedName("msisdn") private val phone: String?
)
