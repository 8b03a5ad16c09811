/*
 * Models the Gson-serialized destination of a transfer: a type tag that defaults to
 * "mobile_money", plus mobile-money details.
 */
package app.mobilemoney.api

import com.google.gson.annotations.SerializedName

data class DestinationRequest(
    @SerializedName("type") private val type: String? = "mobile_money",
    @SerializedName("mobile_money") private val mobileMoneyRequest: MobileMoneyRequest?
)
