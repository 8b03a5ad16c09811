/*
 * Gson body naming a Glovo target wallet; type defaults to "wallet".
 */
package customer

import com.google.gson.annotations.SerializedName

data class GlovoDestinationRequest(
    @SerializedName("wallet")
    val wallet: GlovoDestinationWalletRequest,
    @SerializedName("type")
    val type: String = "wallet"
)
