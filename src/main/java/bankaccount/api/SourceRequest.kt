/*
 * Withdrawal source whose type defaults to wallet and which nests the wallet.
 */
package bankaccount.api

import com.google.gson.annotations.SerializedName

data class SourceRequest(
    @SerializedName("type")
    val type: String? = "wallet",
    @SerializedName("wallet")
    val wallet: WalletRequest?,
)
