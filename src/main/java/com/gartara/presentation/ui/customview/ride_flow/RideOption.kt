/*
 * Maps each ride option in the ride flow to a domain ride type and tier type. The three car
 * options share one ride type, while each option has its own tier.
 */
package com.gartara.presentation.ui.customview.ride_flow

import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.TierType

enum class RideOption {
    CAR_STANDARD,
    CAR_XL,
    CAR_COMFORT,
    BIKE_STANDARD,
    BIKE_PREMIUM,
    BIKE_EV;

    fun getRideType(): RideType {
        return when (this) {
            CAR_STANDARD -> RideType.CAR
            CAR_XL -> RideType.CAR
            CAR_COMFORT -> RideType.CAR
            else -> RideType.BODA
        }
    }

    fun getTierType(): TierType {
        return when (this) {
            CAR_STANDARD -> TierType.CAR_STANDARD
            CAR_XL -> TierType.CAR_XL
            CAR_COMFORT -> TierType.CAR_COMFORT
            BIKE_PREMIUM -> TierType.BIKE_PREMIUM
            BIKE_STANDARD -> TierType.BIKE_STANDARD
            BIKE_EV -> TierType.BIKE_EV
        }
    }
}
