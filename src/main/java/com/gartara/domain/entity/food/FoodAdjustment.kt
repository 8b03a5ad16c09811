/*
 * Models a named price adjustment as a sealed Parcelable hierarchy: shipping, a default case, or
 * one carrying a FoodDiscount. Each subclass is a @Parcelize data class that redeclares the base
 * properties in its own constructor, which Parcelize and data-class equality need.
 */
package com.gartara.domain.entity.food

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so a when over the subclasses can be exhaustive without an else branch.
 */
sealed class FoodAdjustment(
    open val name: String,
    open val text: String?,
    open val adjustment: Double
) : Parcelable {
    enum class FoodAdjustmentType {
        SHIPPING,
        SHIPPING_DISCOUNT,
        PAYMENT_METHOD_DISCOUNT,
        ITEM_DISCOUNT,
        ORDER_DISCOUNT,
        UNKNOWN
    }

    @Parcelize
    data class Shipping(
        override val name: String,
        override val text: String?,
        override val adjustment: Double
    ) : FoodAdjustment(name, text, adjustment)

    @Parcelize
    data class Default(
        override val name: String,
        override val text: String?,
        override val adjustment: Double
    ) : FoodAdjustment(name, text, adjustment)

    @Parcelize
    data class WithDiscount(
        override val name: String,
        override val text: String?,
        override val adjustment: Double,
        val discount: FoodDiscount
    ) : FoodAdjustment(name, text, adjustment)
}
