/*
 * Maps domain tier types onto price-estimate tiers, each tagged with its vehicle kind, and can
 * also pick a tier by position.
 */
package com.gartara.presentation.ui.customview.ride_flow.price_estimate

import com.gartara.domain.entity.ride.TierType

internal enum class EstimateTier(private val tierVehicleType: VehicleKind) {
    CAR_STANDARD(tierVehicleType = VehicleKind.CAR),
    CAR_XL(tierVehicleType = VehicleKind.CAR),
    CAR_COMFORT(tierVehicleType = VehicleKind.CAR),
    BIKE_STANDARD(tierVehicleType = VehicleKind.BIKE),
    BIKE_PREMIUM(tierVehicleType = VehicleKind.BIKE),
    BIKE_EV(tierVehicleType = VehicleKind.BIKE),
    ;

    companion object Factory {
        fun fromTierType(tierType: TierType) = when (tierType) {
            TierType.CAR_STANDARD -> CAR_STANDARD
            TierType.CAR_XL -> CAR_XL
            TierType.CAR_COMFORT -> CAR_COMFORT
            TierType.BIKE_PREMIUM -> BIKE_PREMIUM
            TierType.BIKE_STANDARD -> BIKE_STANDARD
            TierType.BIKE_EV -> BIKE_EV
        }

        /**
         * The index follows declaration order, so 0 gives CAR_STANDARD and 3 gives BIKE_STANDARD;
         * an index outside 0..5 throws, and reordering the entries changes every result.
         */
        fun fromIndex(index: Int) = EstimateTier.values()[index]
    }
}
