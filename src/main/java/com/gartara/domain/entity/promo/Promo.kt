/*
 * Describes a promo code: its type, amounts, discount limits, usage counters and the ride or
 * service it targets. Type, code, amounts and discount limits are mutable, while targeting and
 * usage fields are fixed at construction.
 */
package com.gartara.domain.entity.promo

import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.ride.RideType

import java.util.Date

class Promo(
    var type: Type,
    var code: String,
    var purpose: String,
    var amount: Double,
    var expiresAt: Date,
    var discountPercentage: Int?,
    var maxDiscountAmount: Int?,
    var minOrderValue: Int?,
    val cashlessOnly: Boolean,
    val vehicleType: RideType,
    val vehicleSubtype: String,
    val userPromoCodeId: String,
    val useCount: Int,
    val usageLimit: Int,
    val userUsageLimit: Int,
    val serviceType: KnownServiceTypes?
) {
    enum class Type {
        CREDIT_TOPUP, NEXT_X_TRIPS, FIRST_X_TRIPS, GEOLOCATION, X_PERC_OFF_NEXT_Y_TRIPS, X_PERC_OFF_FIRST_Y_TRIPS,
        X_AMNT_OFF_NEXT_Y_TRIPS, X_AMNT_OFF_FIRST_Y_TRIPS
    }

    class Usage(var count: Int, var limit: Int)

    /**
     * Reports only the cashlessOnly flag; no other field affects the result.
     */
    fun isWalletTypeSpecific(): Boolean {
        return cashlessOnly
    }
}
