/*
 * Gson wallet reference, sent as the oid key inside SourceRequest.
 */
package app.billpayments.data

import com.google.gson.annotations.SerializedName

data class WalletRequest(
    @SerializedName("oid")
    val oid: String?
)
