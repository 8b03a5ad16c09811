package com.gartara.data.entity.food.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.food.FoodAdjustment
import com.gartara.domain.entity.food.FoodDiscount
import com.gartara.domain.entity.food.FoodPriceInfo
import java.io.IOException
import java.util.Locale

/**
 * Data object used to store price information to be represented to the user
 *
 * @param walletId              ID that identifies the wallet that is used for the order
 * @param adjustments           List of [FoodAdjustmentResponse] to be shown to the user
 * @param currency              Code used to identify the currency used on the order
 * @param priceWithoutDiscounts Current price of all dishes without taking into account the discounts and surcharge. Mapped to null in the domain object if it equals [total]
 * @param basketPrice           Price of the basket
 * @param total                 Total price the user will pay between dishes, shipping costs, surcharges and discounts (if any)
 */
class FoodPriceInfoResponse(
    @SerializedName("wallet_id")
    val walletId: String,
    @SerializedName("adjustments")
    val adjustments: List<FoodAdjustmentResponse>,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("subtotal")
    val priceWithoutDiscounts: Double,
    @SerializedName("basket_price")
    val basketPrice: Double,
    @SerializedName("total")
    val total: Double
) : ResponseObject<FoodPriceInfo> {

    /**
     * Data object used to store an adjustment specific to an order
     *
     * @param name        Name of the adjustment, to be represented to the user
     * @param adjustment  Numeric value of the adjustment to be applied to the order price
     * @param text        Text used to be shown to the user to describe the supplemental and partial price this object represents
     * @param type        (Optional) Information about the type of adjustment this is
     * @param discount    (Optional) Stores information about the received discount associated to this adjustment
     */
    class FoodAdjustmentResponse(
        @SerializedName("name")
        val name: String,
        @SerializedName("adjustment")
        val adjustment: Double,
        @SerializedName("text")
        val text: String,
        @SerializedName("type")
        val type: String?,
        @SerializedName("discount")
        val discount: FoodDiscountResponse?
    ) : ResponseObject<FoodAdjustment> {

        /**
         * Data has not been properly loaded from the server. Most probably there was a
         * conversion error or something is missing
         */
        @Throws(IOException::class)
        private fun mapDiscountTypeToDomain(discount: FoodDiscountResponse?): FoodDiscount.Type {
            // A missing discount block is treated as a malformed response, so every discount
            // adjustment type fails the whole mapping rather than producing a partial discount.
            if (discount == null) throw IOException("Discount field shouldn't be null from API")
            // valueOf throws IllegalArgumentException for any type string other than FIXED or
            // PERCENTAGE after uppercasing; that exception is not caught here and is not an
            // IOException.
            val type = FoodDiscount.DiscountType.valueOf(discount.discountType.toUpperCase(Locale.ROOT))
            return when (type) {
                FoodDiscount.DiscountType.FIXED -> {
                    FoodDiscount.Type.Fixed(amount = discount.amount)
                }
                FoodDiscount.DiscountType.PERCENTAGE -> {
                    FoodDiscount.Type.Percentage(amount = discount.amount)
                }
            }
        }

        @Throws(IOException::class)
        override fun toDomain(): FoodAdjustment {

            // An absent or unrecognised type never fails: both a null type and a valueOf failure
            // fall back to UNKNOWN, e.g. "surcharge" becomes a Default adjustment.
            val type: FoodAdjustment.FoodAdjustmentType = this.type?.let {
                try {
                    FoodAdjustment.FoodAdjustmentType.valueOf(it.toUpperCase(Locale.ROOT))
                } catch (e: Exception) {
                    null
                }
            } ?: FoodAdjustment.FoodAdjustmentType.UNKNOWN

            // Only the four discount branches read the discount block; SHIPPING and UNKNOWN ignore
            // it even when present.
            return when (type) {
                FoodAdjustment.FoodAdjustmentType.SHIPPING -> {
                    FoodAdjustment.Shipping(
                        name = this.name,
                        text = this.text,
                        adjustment = this.adjustment
                    )
                }
                FoodAdjustment.FoodAdjustmentType.SHIPPING_DISCOUNT -> {
                    FoodAdjustment.WithDiscount(
                        name = this.name,
                        text = this.text,
                        adjustment = this.adjustment,
                        discount = FoodDiscount.ShippingDiscount(
                            type = mapDiscountTypeToDomain(discount)
                        )
                    )
                }
                // The discount is checked for null by mapDiscountTypeToDomain, which is evaluated
                // before walletId, so the !! below cannot throw; keep that argument order.
                FoodAdjustment.FoodAdjustmentType.PAYMENT_METHOD_DISCOUNT -> {
                    FoodAdjustment.WithDiscount(
                        name = this.name,
                        text = this.text,
                        adjustment = this.adjustment,
                        discount = FoodDiscount.PaymentMethodDiscount(
                            type = mapDiscountTypeToDomain(discount),
                            walletId = discount!!.walletId
                                ?: throw IOException("Discount field shouldn't be null from API")
                        )
                    )
                }
                // As with the payment method discount, the type mapping runs first and guarantees
                // discount is non-null; a missing dishId throws IOException.
                FoodAdjustment.FoodAdjustmentType.ITEM_DISCOUNT -> {
                    FoodAdjustment.WithDiscount(
                        name = this.name,
                        text = this.text,
                        adjustment = this.adjustment,
                        discount = FoodDiscount.ItemDiscount(
                            type = mapDiscountTypeToDomain(discount),
                            dishId = discount!!.dishId
                                ?: throw IOException("Discount field shouldn't be null from API")
                        )
                    )
                }
                FoodAdjustment.FoodAdjustmentType.ORDER_DISCOUNT -> {
                    FoodAdjustment.WithDiscount(
                        name = this.name,
                        text = this.text,
                        adjustment = this.adjustment,
                        discount = FoodDiscount.OrderDiscount(
                            type = mapDiscountTypeToDomain(discount)
                        )
                    )
                }
                FoodAdjustment.FoodAdjustmentType.UNKNOWN -> {
                    FoodAdjustment.Default(
                        name = this.name,
                        text = this.text,
                        adjustment = this.adjustment
                    )
                }
            }
        }

        /**
         * Data object that stores information about the received discount associated to the parent adjustment
         *
         * @param discountType Type of discount that has been applied (fixed or percentage)
         * @param amount       Numeric value of the applied discount, either a fixed amount or a percentage depending on [discountType]
         * @param walletId     (Optional) Identifies the wallet that is associated to the payment method discount. It is needed only if the parent adjustment is a [FoodAdjustment.FoodAdjustmentType.PAYMENT_METHOD_DISCOUNT]
         * @param dishId       (Optional) Identifies the dish that is associated to the item discount. It is needed only if the parent adjustment is a [FoodAdjustment.FoodAdjustmentType.ITEM_DISCOUNT]
         */
        class FoodDiscountResponse(
            @SerializedName("type")
            val discountType: String,
            @SerializedName("amount")
            val amount: Double,
            @SerializedName("wallet_id")
            val walletId: Int?,
            @SerializedName("dish_id")
            val dishId: Int?
        )
    }

    /**
     * Any adjustment that fails to map aborts the whole price info, so one bad adjustment loses
     * every price shown to the user.
     */
    @Throws(IOException::class)
    override fun toDomain(): FoodPriceInfo {
        // The domain priceWithoutDiscounts takes basketPrice, and the response's
        // priceWithoutDiscounts (the subtotal) goes to priceIfAny instead.
        return FoodPriceInfo(
            walletId = this.walletId,
            adjustments = this.adjustments.map { it.toDomain() },
            currency = this.currency,
            basketPrice = this.basketPrice,
            priceWithoutDiscounts = when (priceWithoutDiscounts) {
                // Exact Double equality: subtotal 12000.0 and total 12000.0 give null, so no
                // struck-through price is shown, while 12000.0 against 11500.0 keeps 12000.0.
                this.total -> null
                else -> this.priceWithoutDiscounts
            },
            total = this.total
        )
    }
}
