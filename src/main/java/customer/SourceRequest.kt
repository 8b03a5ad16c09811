package customer

import u9.c_2

/**
 * type defaults to "wallet" when not given.
 */
data class SourceRequest(
    @c_2("wallet")  val wallet: SourceWalletRequest?,
    @c_2("type") val type: String? ="wallet"
)
