package customer

import com.google.gson.annotations.SerializedName as c_2

/**
 * type defaults to "wallet" when not given.
 */
data class SourceRequest(
    @c_2("wallet")  val wallet: SourceWalletRequest?,
    @c_2("type") val type: String? ="wallet"
)
