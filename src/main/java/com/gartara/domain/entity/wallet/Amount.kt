package com.gartara.domain.entity.wallet

import formatting.format

data class Amount(val money: Double, val currency: String?) {
    /**
     * Only money is formatted; currency is not part of the output.
     */
    fun moneyFormatted() = money.format()
}
