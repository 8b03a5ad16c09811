/*
 * Holds minimum, maximum and closed estimates, each with an original counterpart, plus the wallet
 * type and discount percent. Every amount is nullable.
 */
package com.gartara.domain.entity.ride

import com.gartara.domain.entity.wallet.WalletType

data class PaymentEstimate(
    val originalMinEstimate: Double?,
    val minEstimate: Double?,
    val maxEstimate: Double?,
    val originalMaxEstimate: Double?,
    val originalClosedEstimate: Double?,
    val closedEstimate: Double?,
    val walletType: WalletType,
    val discountPercent: Double?
)
