/*
 * Deposit destination naming a wallet, with type "wallet" unless given another.
 */
package topup.api.model

import com.google.gson.annotations.SerializedName

class TopUpDestination(
        @SerializedName("type")
        private val type: String? = "wallet",
        @SerializedName("wallet")
        private val wallet: Wallet?
)
