/*
 * Metadata object of a withdrawal, with its display name defaulting to "Airtime".
 */
package payments.airtime

import com.google.gson.annotations.SerializedName

data class MetadataRequest(
    @SerializedName("display_name") private val displayName: String? = "Airtime"
)
