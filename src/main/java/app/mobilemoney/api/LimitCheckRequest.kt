/*
 * Carries the network, phone number, account name and amount that are serialized as a limit-check
 * request body.
 */
package app.mobilemoney.api

import com.google.gson.annotations.SerializedName

data class LimitCheckRequest(
    @SerializedName("network") private val network: String?,
    @SerializedName("phone_number") private val phone: String?,
    @SerializedName("account_name") private val accountName: String?,
    @SerializedName("amount") private val amount: Double
)
