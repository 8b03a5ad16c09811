/*
 * Holds a cashback amount and the currency it is in.
 */
package com.gartara.domain.entity.transaction

data class CashbackNotification(
    val amount: Double,
    val currency: String
)
