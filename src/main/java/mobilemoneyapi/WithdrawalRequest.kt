package mobilemoneyapi

import app.mobilemoney.api.DestinationRequest
import app.mobilemoney.api.MetadataRequest
import app.mobilemoney.api.SourceRequest
import com.google.gson.annotations.SerializedName

/**
 * Body of the wallet to mobile money withdrawal (WithdrawalsService.withdraw): from the user's
 * wallet to a mobile money number.
 */
data class WithdrawalRequest(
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
    val subtype: String? = "mobile_money",
    @SerializedName("metadata")
    val metadataRequest: MetadataRequest? = MetadataRequest(),
)
