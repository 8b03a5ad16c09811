/*
 * Holds the reason, status and network of a customer validation error; only the reason is publicly
 * readable.
 */
package app.mobilemoney.api

import com.google.gson.annotations.SerializedName

data class ValidateCustomerError(
    @SerializedName("reason") val reason: String? = null,
    @SerializedName("status") private var status: String? = null,
    @SerializedName("network") private var network: String? = null
)
