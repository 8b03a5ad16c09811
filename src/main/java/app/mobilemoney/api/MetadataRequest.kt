/*
 * Models request metadata whose display name defaults to "Mobile Money Withdrawal" when no value
 * is passed.
 */
package app.mobilemoney.api

import com.google.gson.annotations.SerializedName

data class MetadataRequest(
    @SerializedName("display_name") private val displayName: String? = "Mobile Money Withdrawal"
)
