package topup.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * The type defaults to "wallet", and wallet identifies the target.
 */
class TopUpDestination(
        @c_2("type")
        private val type: String? = "wallet",
        @c_2("wallet")
        private val wallet: Wallet?
)
