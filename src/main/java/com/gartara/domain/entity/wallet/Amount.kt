/*
 * Pairs a money value with a currency that may be null.
 */
package com.gartara.domain.entity.wallet

import app.helpers.formatAmount

data class Amount(val money: Double, val currency: String?) {
    /**
     * Formats only the number; the currency is not included.
     */
    fun moneyFormatted() = money.formatAmount()
}
