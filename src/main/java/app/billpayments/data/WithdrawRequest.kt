package app.billpayments.data

import com.google.gson.annotations.SerializedName
import app.billpayments.data.DestinationRequest as DestinationRequest2
import app.billpayments.data.SourceRequest as SourceRequest2
import app.billpayments.data.MetadataRequest as MetadataRequest2

/**
 * Body of a bill-payment withdrawal; amount is an Int, and channel, type and subtype default to
 * "app", "withdrawal" and "bill".
 */
data class WithdrawRequest(
    @SerializedName("amount")
    val amount: Int,

    @SerializedName("currency")
    val currency: String?,

    @SerializedName("destination")
    val destination : DestinationRequest2?,

    @SerializedName("source")
    val source : SourceRequest2?,

    @SerializedName("metadata")
    val metadataRequest : MetadataRequest2?,

    @SerializedName("notes")
    val notes : String? = "",

    @SerializedName("channel")
    val channel : String? = "app",

    @SerializedName("type")
    val type : String? = "withdrawal",

    @SerializedName("subtype")
    val subtype : String? = "bill"
)
