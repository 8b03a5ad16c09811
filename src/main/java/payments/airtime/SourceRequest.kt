/*
 * Source part of a withdrawal: type defaults to "wallet", together with the nested WalletRequest.
 */
package payments.airtime

import com.google.gson.annotations.SerializedName

data class SourceRequest(
    @SerializedName("type") private val type: String? = "wallet",
    @SerializedName("wallet") private val wallet: WalletRequest?,
)
