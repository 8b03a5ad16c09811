/*
 * Models a transfer source: a type tag defaulting to "wallet" plus the imported wallet request as
 * Wallet.
 */
package app.mobilemoney.api

import bankaccount.api.WalletRequest as Wallet
import com.google.gson.annotations.SerializedName

data class SourceRequest(
    @SerializedName("type") private val type: String? = "wallet",
    @SerializedName("wallet") private val wallet: Wallet?
)
