/*
 * Models a discount as either a fixed value or a percentage capped at maxDiscount.
 */
package com.gartara.domain.entity.promo

sealed class PromoDiscount {
    data class ValueDiscount(val discountValue: Int) : PromoDiscount()
    data class PercentageDiscount(val discountPercentage: Int, val maxDiscount: Int) : PromoDiscount()
}
