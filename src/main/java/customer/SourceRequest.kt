/*
 * Gson request body naming a wallet source, with type defaulting to "wallet".
 */
package customer

import com.google.gson.annotations.SerializedName

data class SourceRequest(
    @SerializedName("wallet")  val wallet: SourceWalletRequest?,
    @SerializedName("type") val type: String? ="wallet"
)
