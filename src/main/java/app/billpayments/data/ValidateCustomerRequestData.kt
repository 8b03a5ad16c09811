/*
 * Envelope that places ValidateCustomerRequest under the JSON key customer.
 */
package app.billpayments.data

import com.google.gson.annotations.SerializedName

data class ValidateCustomerRequestData(
    @SerializedName("customer")
    val customer: ValidateCustomerRequest?
)
