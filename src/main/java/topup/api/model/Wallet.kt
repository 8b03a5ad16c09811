package topup.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Identifies the destination wallet by its oid.
 */
class Wallet(
        @c_2("oid")
        private val oid: String?
)
