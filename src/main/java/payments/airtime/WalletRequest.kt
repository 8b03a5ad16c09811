/*
 * Identifies the source wallet by its oid field for Gson.
 */
package payments.airtime

import com.google.gson.annotations.SerializedName

data class WalletRequest(
    @SerializedName("oid") private val oid: String?
)
