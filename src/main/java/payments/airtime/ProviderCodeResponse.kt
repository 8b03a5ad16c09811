/*
 * Gson model pairing a prefix with a provider name, both of them nullable.
 */
package payments.airtime

import com.google.gson.annotations.SerializedName

data class ProviderCodeResponse(
    @SerializedName("prefix")
    val prefix: String?,

    @SerializedName("provider")
    val provider: String?
)
