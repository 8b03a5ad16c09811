/*
 * Pairs a subscriber number (msisdn) with its institution, for nesting under DestinationRequest's
 * "mobile_money" field.
 */
package app.mobilemoney.api

import com.google.gson.annotations.SerializedName

data class MobileMoneyRequest(
    @SerializedName("msisdn") private val msisdn: String?,
    @SerializedName("institution") private val institution: String?
)
