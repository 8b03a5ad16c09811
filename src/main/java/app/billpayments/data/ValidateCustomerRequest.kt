/*
 * Gson body for checking a customer reference against a merchant service, wrapped in
 * ValidateCustomerRequestData under the customer key.
 */
package app.billpayments.data

import com.google.gson.annotations.SerializedName

data class ValidateCustomerRequest (
    @SerializedName("customer_ref")
    val customerRef: String?,

    @SerializedName("amount")
    val amount: Int?,

    @SerializedName("merchant_service_id")
    val merchantServiceId: String?,

    @SerializedName("currency")
    val currency: String?
)
