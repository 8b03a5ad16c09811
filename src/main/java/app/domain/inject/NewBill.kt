/*
 * Holds the data for a new bill payment: the amount, charges, provider, customer and transaction
 * references, and an optional loan flag.
 */
package app.domain.inject

import app.account2.UserWallet
import customer.MerchantProvider

/**
 * phoneNumber, wallet and email are var, so they can be set after construction. isLoan defaults to
 * false and the last optional fields default to null.
 */
data class NewBill(
    val amount: Int,
    val serviceId: String?,
    val provider: MerchantProvider?,
    val customerRef: String?,
    val customerName: String?,
    val requestRef: String?,
    val transactionRef: String?,
    val merchantDisplayName: String?,
    val charge: Int?,
    val sbCharge: Int?,
    val serviceName: String?,
    var phoneNumber: String? = null,
    var wallet:UserWallet? = null,
    var email: String? = null,
    val isLoan: Boolean = false,
    val merchantName: String? = null,
    val agentCommission: Int? = null
)
