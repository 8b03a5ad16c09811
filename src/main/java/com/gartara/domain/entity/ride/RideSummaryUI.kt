/*
 * Holds the priced result of a ride estimate for display: wallet estimates, route, tier and
 * voucher data, plus availability checks. VoucherEstimate pairs a voucher with its currency,
 * estimate and promo, and asPromoDetails turns that promo into the PromoDetails the view shows.
 */
package com.gartara.domain.entity.ride

import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.promo.Promo
import com.gartara.domain.entity.promo.PromoX

data class RideSummaryUI(
    val estimatesList: List<WalletEstimate>,
    val polyline: String,
    val duration: Int,
    val distance: Double,
    val origin: Location,
    val dropOff: Location,
    val voucherEstimate: VoucherEstimate?,
    val priceEstimateId: Int,
    val priceEstimatePolyline: String?,
    val supportsCashPayments: Boolean,
    val tierData: TierData,
    val promoX: PromoX?,
    val isEvAvailable: Boolean,
    val isBusy: Boolean
) {

    class VoucherEstimate(
        val id: Int,
        val code: String,
        val purpose: String,
        val amount: Double,
        val currency: String,
        val estimate: WalletEstimate.Estimate,
        var promo: Promo?
    ) {

        constructor(voucher: RideEstimate.Voucher, currency: String, estimate: WalletEstimate.Estimate, promo: Promo?) :
                this(voucher.id, voucher.code, voucher.purpose, voucher.amount, currency, estimate, promo)

        /**
         * Decides whether the promo makes the ride free. Fixed-amount trip promos count as free
         * only when the estimate is an OpenEstimate whose maxEstimate is 0.0. Percentage trip
         * promos count as free only at exactly 100% with maxFinalPrice at or below 0. Any other or
         * null type is never free.
         */
        fun asPromoDetails(maxFinalPrice: Int, achievedPromoX: Boolean): PromoDetails {
            val discountedAt100 = promo?.discountPercentage == 100
            val freePromoCode: Boolean = when (promo?.type) {
                Promo.Type.NEXT_X_TRIPS,
                Promo.Type.FIRST_X_TRIPS,
                Promo.Type.X_AMNT_OFF_NEXT_Y_TRIPS,
                Promo.Type.X_AMNT_OFF_FIRST_Y_TRIPS -> {
                    ((estimate) as? WalletEstimate.Estimate.OpenEstimate)?.maxEstimate == 0.0
                }
                Promo.Type.X_PERC_OFF_NEXT_Y_TRIPS,
                Promo.Type.X_PERC_OFF_FIRST_Y_TRIPS -> discountedAt100 && maxFinalPrice <= 0
                else -> false
            }
            // For a 100% promo that is not free, the amount shown is maxDiscountAmount and the
            // percentage is dropped. For example, 100% with maxFinalPrice 50 gives discountAmount
            // = maxDiscountAmount and discountPercentage = null.
            val isDiscountByPercentage = discountedAt100 && !freePromoCode

            // maxDiscountAmount falls back to the promo amount truncated to Int, then to 0 when
            // there is no promo.
            return PromoDetails(
                discountAmount = if (isDiscountByPercentage) promo?.maxDiscountAmount?.toDouble() else promo?.amount,
                discountPercentage = if (!isDiscountByPercentage) promo?.discountPercentage?.toDouble() else null,
                promoCodeRemaining = promo?.usageLimit ?: 0,
                promoCodeRidesCount = promo?.useCount ?: 0,
                isFreePromoCode = freePromoCode,
                maxDiscountAmount = promo?.maxDiscountAmount ?: (promo?.amount?.toInt() ?: 0),
                currency = currency,
                achievePromoX = achievedPromoX
            )
        }
    }

    data class PromoDetails(
        val discountAmount: Double?,
        val discountPercentage: Double?,
        val promoCodeRemaining: Int,
        val promoCodeRidesCount: Int,
        val isFreePromoCode: Boolean,
        val maxDiscountAmount: Int,
        val currency: String,
        val achievePromoX: Boolean
    )

    /**
     * This is recomputed on each access and throws NoSuchElementException if no wallet in
     * estimatesList is marked default.
     */
    val defaultWalletEstimate: WalletEstimate get() = estimatesList.first { it.wallet.isDefault }

    /**
     * A ride is available only when it is not busy and is not an EV bike tier lacking EV
     * availability.
     */
    fun isAvailable(): Boolean = !isBusy && !isUnavailableEV()

    fun isDefaultTier(): Boolean = tierData.isDefaultTier

    fun isUnavailableEV(): Boolean = tierData.tierType == TierType.BIKE_EV && !isEvAvailable
}
