/*
 * Withdrawal body joining a wallet SourceRequest and an airtime DestinationRequest; notes,
 * channel, type, subtype and metadata take fixed defaults unless they are given.
 */
package payments.airtime

import com.google.gson.annotations.SerializedName

/**
 * amount is an Int, unlike the Double in BuyAirtimeRequest, so fractional values cannot be sent
 * here.
 */
data class WithdrawRequest(
    @SerializedName("amount") private val amount: Int,
    @SerializedName("currency") private val currency: String?,
    @SerializedName("destination") private val destination: DestinationRequest?,
    @SerializedName("source") private val source: SourceRequest?,
    @SerializedName("notes") private val notes: String? = "",
    @SerializedName("channel") private val channel: String? = "app",
    @SerializedName("type") private val type: String? = "withdrawal",
    @SerializedName("subtype") private val subtype: String? = "airtime",
    @SerializedName("metadata") private val metadataRequest: MetadataRequest? = MetadataRequest()
)
