/*
 * Gson source of a payment request; type defaults to "wallet", and wallet carries the
 * WalletRequest.
 */
package app.billpayments.data

import com.google.gson.annotations.SerializedName

data class SourceRequest(
    @SerializedName("type")
    val type: String? = "wallet",

    @SerializedName("wallet")
    val wallet: WalletRequest?
)
