/*
 * Gson body naming a target wallet; type serializes as "wallet" unless overridden.
 */
package customer

import com.google.gson.annotations.SerializedName

data class DestinationRequest(
    @SerializedName("wallet")
    val wallet: DestinationWalletRequest,
    @SerializedName("type")
    val type: String = "wallet"
)
