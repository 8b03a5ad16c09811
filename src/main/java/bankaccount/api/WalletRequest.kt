/*
 * Identifies the source wallet by its oid under the key oid.
 */
package bankaccount.api

import com.google.gson.annotations.SerializedName

data class WalletRequest(
    @SerializedName("oid")
    val oid: String?,
)
