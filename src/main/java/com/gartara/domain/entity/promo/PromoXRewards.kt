package com.gartara.domain.entity.promo

import com.gartara.domain.entity.configuration.KnownServiceTypes

import java.util.Date

/**
 * Counts and cashless flag follow PromoXDetails; isEarned is stored rather than derived from
 * currentCount and targetCount.
 */
data class PromoXRewards(
    val id: String,
    /**
     * How many do you need to achieve
     */
    val targetCount: Int,
    val currentCount: Int,
    /**
     * How many times the promo has been used
     */
    val useCount: Int,
    val serviceType: KnownServiceTypes,
    val purpose: String,
    val description: String,
    val vehicleType: String,
    val vehicleSubtype: String,
    val cashlessOnly: Boolean,
    val isEarned: Boolean,
    val expiryData: Date,
    val promoDiscount: PromoDiscount,
    val currency: String,
    val tierName: String,
)
