/*
 * Each subclass pairs a target with a Type, and ItemDiscount and PaymentMethodDiscount add the
 * dishId or walletId that narrows that target. Both hierarchies are sealed, so a when over
 * FoodDiscount or over Type covers all cases without an else branch.
 */
package com.gartara.domain.entity.food

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The discount an adjustment carries: what it applies to, and a fixed amount or a percentage.
 */
sealed class FoodDiscount(open val type: Type) : Parcelable {

    enum class DiscountType {
        FIXED,
        PERCENTAGE
    }

    /**
     * Both variants hold a Double amount, and only the subclass tells them apart.
     */
    sealed class Type : Parcelable {
        @Parcelize
        data class Fixed(val amount: Double) : Type()

        @Parcelize
        data class Percentage(val amount: Double) : Type()
    }

    @Parcelize
    data class ShippingDiscount(override val type: Type) : FoodDiscount(type)

    @Parcelize
    data class PaymentMethodDiscount(override val type: Type, val walletId: Int) : FoodDiscount(type)

    @Parcelize
    data class ItemDiscount(override val type: Type, val dishId: Int) : FoodDiscount(type)

    @Parcelize
    data class OrderDiscount(override val type: Type) : FoodDiscount(type)
}
