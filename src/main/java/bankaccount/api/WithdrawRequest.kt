/*
 * Full withdrawal body with an Int amount. Currency, destination and source must be passed, while
 * notes, channel, type, subtype and metadata default to empty, app, withdrawal, bank_account and a
 * default MetadataRequest.
 */
package bankaccount.api

import com.google.gson.annotations.SerializedName

data class WithdrawRequest(
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("destination")
    val destination: DestinationRequest?,
    @SerializedName("source")
    val source: SourceRequest?,
    @SerializedName("notes")
    val notes: String? = "",
    @SerializedName("channel")
    val channel: String? = "app",
    @SerializedName("type")
    val type: String? = "withdrawal",
    @SerializedName("subtype")
    val subtype: String? = "bank_account",
    @SerializedName("metadata")
    val metadataRequest: MetadataRequest? = MetadataRequest(),
)
