/*
 * Models a wallet's price estimate and turns it into the original and discounted price ranges
 * shown for a ride or food order. The companion builds the estimate, choosing a min/max range for
 * open estimates or a single price for closed ones. It keeps a voucher promo only when the wallet
 * type allows it. asCalculatePrice then derives the originals from the stored original values and
 * applies the promo's percentage and cap. The estimate subclasses are mutable, and their
 * applyVoucher methods move the current values into the original fields before replacing them.
 */
package com.gartara.domain.entity.ride

import com.gartara.domain.entity.food.FoodAdjustment
import com.gartara.domain.entity.food.FoodPriceInfo
import com.gartara.domain.entity.promo.Promo
import com.gartara.domain.entity.wallet.CardDetails
import com.gartara.domain.entity.wallet.Wallet
import com.gartara.domain.entity.wallet.WalletType
import java.io.IOException

data class WalletEstimate(
    val wallet: Wallet,
    val estimate: Estimate,
    val cardDetails: CardDetails? = null
) {

    data class CalculatedPrice(
        val originalPrice: Pair<Double, Double>,
        val finalPrice: Pair<Double, Double>,
        val promo: Promo?,
        val currency: String
    ) {
        /**
         * A ride counts as free only when the discounted upper bound is exactly 0.0.
         */
        val isFreeRide get() = finalPrice.second == 0.0
    }

    sealed class Estimate {
        /**
         * The upper bound stands for an open range, so callers see the highest possible charge; a
         * closed estimate has only its one price.
         */
        val correctEstimate: Double
            get() = when (this) {
                is OpenEstimate -> this.maxEstimate
                is ClosedEstimate -> this.price
            }

        class OpenEstimate(
            var originalMinEstimate: Double?,
            var minEstimate: Double,
            var maxEstimate: Double,
            var originalMaxEstimate: Double?,
            val discountPercent: Double?,
            val promo: Promo? = null
        ) : Estimate() {
            fun applyVoucher(minEstimate: Double, maxEstimate: Double) {
                originalMaxEstimate = this.maxEstimate
                originalMinEstimate = this.minEstimate
                this.maxEstimate = maxEstimate
                this.minEstimate = minEstimate
            }
        }

        /**
         * Subclasses override these properties, so applyVoucher updates the subclass's own fields.
         */
        abstract class ClosedEstimate(
            open var originalPrice: Double?,
            open var price: Double,
            open val discountPercent: Double?,
            open val promo: Promo? = null
        ) : Estimate() {
            /**
             * Saves the current price as the original before replacing it, so asCalculatePrice can
             * show the pre-voucher amount.
             */
            fun applyVoucher(price: Double) {
                originalPrice = this.price
                this.price = price
            }
        }

        /**
         * Built by getEstimate only when a closed estimate and a price estimate id are both
         * present.
         */
        class SendClosedEstimate(
            override var originalPrice: Double?,
            override var price: Double,
            override val discountPercent: Double?,
            override val promo: Promo? = null,
            val priceEstimateId: Int
        ) : ClosedEstimate(originalPrice, price, discountPercent, promo)

        /**
         * Passes no promo, so promo stays null and asCalculatePrice applies no promo percentage to
         * food prices.
         */
        class FoodClosedEstimate(
            override var originalPrice: Double?,
            override var price: Double,
            override val discountPercent: Double?,
            val adjustments: List<FoodAdjustment>,
            val basketPrice: Double,
            val discountText: String?
        ) : ClosedEstimate(originalPrice, price, discountPercent)
    }

    /**
     * Returns original and final prices as (min, max) pairs; a closed estimate repeats its price
     * in both slots.
     */
    fun asCalculatePrice() =
        CalculatedPrice(
            ((when (estimate) {
                is Estimate.ClosedEstimate -> Pair(
                    estimate.originalPrice ?: 0.0,
                    estimate.originalPrice ?: 0.0
                )
                is Estimate.OpenEstimate -> Pair(
                    estimate.originalMinEstimate ?: 0.0,
                    estimate.originalMaxEstimate ?: 0.0
                )
            })),
            ((when (estimate) {
                is Estimate.ClosedEstimate -> Triple(
                    estimate.price,
                    estimate.price,
                    estimate.promo
                )
                is Estimate.OpenEstimate -> Triple(
                    estimate.minEstimate,
                    estimate.maxEstimate,
                    estimate.promo
                )
            }).let { (minEstimate, maxEstimate, promo) ->
                val (originalMinEstimate, originalMaxEstimate) = with(estimate) {
                    // Missing originals count as 0.0, so a promo discount computed from them
                    // yields 0.0.
                    when (this) {
                        is Estimate.ClosedEstimate -> Pair(
                            originalPrice ?: 0.0, originalPrice ?: 0.0
                        )

                        is Estimate.OpenEstimate -> Pair(
                            originalMinEstimate ?: 0.0, originalMaxEstimate ?: 0.0
                        )
                    }
                }

                // Converts the promo's discount into the share still paid; a 20 percent promo
                // gives 80.
                val discountPercentage = promo?.discountPercentage?.toInt()?.let { 100 - it }

                // Without a promo percentage, the current estimate is used unchanged as the final
                // price.
                if (discountPercentage != null) {
                    Pair(minEstimate, maxEstimate).let {
                        // Example: 80 paid share and original 10.0 give (80 * 10.0) / 100 = 8.0.
                        val discountMin = (discountPercentage * originalMinEstimate) / 100
                        val discountMax = (discountPercentage * originalMaxEstimate) / 100

                        Pair(discountMin, discountMax)
                    }.let {
                        // Continuing the example, a cap of 1.5 coerces 8.0 into 8.5..10.0, giving
                        // 8.5.
                        val maxDiscountAmount = promo?.maxDiscountAmount?.toDouble()
                        if (maxDiscountAmount == null) it
                        else {
                            // The discount may not exceed the promo's maximum discount amount
                            Pair(
                                it.first.coerceIn(
                                    originalMinEstimate - maxDiscountAmount,
                                    originalMinEstimate
                                ),
                                it.second.coerceIn(
                                    originalMaxEstimate - maxDiscountAmount,
                                    originalMaxEstimate
                                )
                            )
                        }
                    }
                } else Pair(minEstimate, maxEstimate)
            }),
            with(estimate) {
                when (this) {
                    is Estimate.ClosedEstimate -> promo
                    is Estimate.OpenEstimate -> promo
                }
            },
            wallet.currency
        )


    companion object {
        // Builds an open range when both min and max are set, even if a closed price is also
        // present. Otherwise it needs both a closed price and a price estimate id, and it throws
        // IOException when neither case holds.
        fun getEstimate(
            walletType: WalletType,
            paymentEstimate: PaymentEstimate,
            priceEstimateId: Int? = null,
            voucherPromo: Promo? = null
        ): Estimate {
            val promo = if (voucherPromo != null) {
                // A cashless-only voucher is dropped for any wallet type other than CREDIT.
                if (voucherPromo.cashlessOnly && walletType != WalletType.CREDIT) null
                else voucherPromo
            } else null

            return when {
                paymentEstimate.minEstimate != null && paymentEstimate.maxEstimate != null -> Estimate.OpenEstimate(
                    paymentEstimate.originalMinEstimate,
                    paymentEstimate.minEstimate,
                    paymentEstimate.maxEstimate,
                    paymentEstimate.originalMaxEstimate,
                    paymentEstimate.discountPercent,
                    promo = promo
                )
                paymentEstimate.closedEstimate != null && priceEstimateId != null -> Estimate.SendClosedEstimate(
                    paymentEstimate.originalClosedEstimate,
                    paymentEstimate.closedEstimate,
                    paymentEstimate.discountPercent,
                    promo,
                    priceEstimateId
                )
                else -> throw IOException("WalletEstimate class needs: (min or max estimate) or (closed estimate)")
            }
        }

        // Takes the voucher promo from the ride estimate; cardDetails stays null.
        fun getWalletEstimate(
            wallet: Wallet,
            paymentEstimate: PaymentEstimate,
            rideEstimate: RideEstimate,
            priceEstimateId: Int? = null
        ) = WalletEstimate(
            wallet,
            getEstimate(
                wallet.walletType,
                paymentEstimate,
                priceEstimateId,
                rideEstimate.voucher?.promo
            )
        )

        // The discount percentage is always null here, and the discount text is kept only when a
        // pre-discount price exists.
        fun getEstimate(foodPriceInfo: FoodPriceInfo): Estimate.FoodClosedEstimate = Estimate.FoodClosedEstimate(
            foodPriceInfo.priceWithoutDiscounts,
            foodPriceInfo.total,
            null,
            foodPriceInfo.adjustments,
            foodPriceInfo.basketPrice,
            if (foodPriceInfo.priceWithoutDiscounts != null) foodPriceInfo.textForPaymentMethodDiscount else null
        )
    }
}
