/*
 * Holds a food order's price breakdown: the basket price, an optional undiscounted price, the
 * total and the adjustments applied.
 */
package com.gartara.domain.entity.food

data class FoodPriceInfo(
    val walletId: String?,
    val adjustments: List<FoodAdjustment>,
    val currency: String,
    val basketPrice: Double,
    val priceWithoutDiscounts: Double?,
    val total: Double
) {

    /**
     * Text of the first adjustment that carries a payment-method discount, or null when no
     * adjustment does.
     */
    val textForPaymentMethodDiscount: String?
        get() = adjustments.firstOrNull { it is FoodAdjustment.WithDiscount && it.discount is FoodDiscount.PaymentMethodDiscount }?.text

}
