/*
 * Wallet reference that Gson serializes as a single "oid" field, which may be null.
 */
package customer

import com.google.gson.annotations.SerializedName

data class SourceWalletRequest(
    @SerializedName("oid") val oid: String?,
)
