/*
 * Gson body describing a withdrawal. It is nested under the "withdrawal" key by
 * WithdrawRequestWrapper.
 */
package app.billpayments.data

import com.google.gson.annotations.SerializedName
import app.billpayments.data.DestinationRequest
import app.billpayments.data.SourceRequest
import app.billpayments.data.MetadataRequest

/**
 * amount, currency, destination, source and metadataRequest have no defaults and must be passed;
 * unless overridden, channel, type and subtype serialize as "app", "withdrawal" and "bill".
 */
data class WithdrawRequest(
    @SerializedName("amount")
    val amount: Int,

    @SerializedName("currency")
    val currency: String?,

    @SerializedName("destination")
    val destination : DestinationRequest?,

    @SerializedName("source")
    val source : SourceRequest?,

    @SerializedName("metadata")
    val metadataRequest : MetadataRequest?,

    @SerializedName("notes")
    val notes : String? = "",

    @SerializedName("channel")
    val channel : String? = "app",

    @SerializedName("type")
    val type : String? = "withdrawal",

    @SerializedName("subtype")
    val subtype : String? = "bill"
)
