/*
 * Gson body carrying the source wallet's id under the oid key.
 */
package customer

import com.google.gson.annotations.SerializedName

data class GlovoSourceWalletRequest(
    @SerializedName("oid")
    val oid: String,
)
