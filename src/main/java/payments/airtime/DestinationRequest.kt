/*
 * Destination part of a withdrawal: type defaults to "airtime", together with a currency and the
 * nested AirtimeRequest.
 */
package payments.airtime

import com.google.gson.annotations.SerializedName

data class DestinationRequest(
    @SerializedName("type") private val type: String? = "airtime",
    @SerializedName("currency") private val currency: String?,
    @SerializedName("airtime") private val airtimeRequest: AirtimeRequest?
)
