/*
 * Pairs a non-null currency string with a Double amount.
 */
package com.gartara.domain.entity.wallet

data class CurrencyAmount(val currency: String, val amount: Double)
