/*
 * Identifies a wallet by the value serialized under "oid".
 */
package topup.api.model

import com.google.gson.annotations.SerializedName

class Wallet(
        @SerializedName("oid")
        private val oid: String?
)
