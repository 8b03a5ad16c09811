/*
 * Gson body naming a Glovo source wallet; type defaults to "wallet".
 */
package customer

import com.google.gson.annotations.SerializedName

data class GlovoSourceRequest(
    @SerializedName("wallet")
    val wallet: GlovoSourceWalletRequest,
    @SerializedName("type")
    val type: String = "wallet"
)
