/*
 * Gson body naming the msisdn and institution for an airtime destination, both nullable.
 */
package payments.airtime

import com.google.gson.annotations.SerializedName

data class AirtimeRequest(
    @SerializedName("msisdn") private val msisdn: String?,
    @SerializedName("institution") private val institution: String?
)
