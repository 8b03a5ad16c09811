/*
 * Holds one ride quote: price estimates per payment option, the polyline, duration and distance
 * between origin and destination, tier data, and an optional voucher and promo.
 */
package com.gartara.domain.entity.ride

import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.promo.Promo
import com.gartara.domain.entity.promo.PromoX

data class RideEstimate(
    val paymentEstimate: List<PaymentEstimate>,
    val polyline: String,
    val currency: String,
    val duration: Int,
    val distance: Double,
    val origin: Location,
    val destination: Location,
    val voucher: Voucher?,
    val priceEstimateId: Int,
    val tierData: TierData,
    val promoX: PromoX?,
    val isEvAvailable: Boolean,
) {

    /**
     * Voucher applied to the quote; promo defaults to null when none is attached.
     */
    data class Voucher(
        val id: Int,
        val code: String,
        val purpose: String,
        val amount: Double,
        val promo: Promo? = null
    )
}
