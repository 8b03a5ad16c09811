package airtime.model

import app.account2.UserWallet

/**
 * What the other-amount screen checks a typed airtime amount against: the purchase limits and the
 * wallet the purchase is paid from.
 */
data class PurchaseData(
    val minAmount: Double,
    val maxAmount: Double,
    val wallet: UserWallet
)
