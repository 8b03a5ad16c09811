/*
 * Lists the ride tiers, each pairing a RideType with a subtype string. Lookups must match both,
 * because "standard" alone fits CAR_STANDARD and BIKE_STANDARD.
 */
package com.gartara.domain.entity.ride

enum class TierType(val rideType: RideType, val vehicleSubtype: String) {
    CAR_STANDARD(RideType.CAR, "standard"),
    CAR_XL(RideType.CAR, "xl"),
    CAR_COMFORT(RideType.CAR, "comfort"),

    BIKE_PREMIUM(RideType.BODA, "premium"),
    BIKE_STANDARD(RideType.BODA, "standard"),
    BIKE_EV(RideType.BODA, "ev"),
    ;

    companion object {
        /**
         * Returns null if no entry matches, and always when vehicleSubtype is null.
         */
        fun findByVehicleTypeAndSubtype(rideType: RideType, vehicleSubtype: String?) =
            values().find { it.rideType == rideType && it.vehicleSubtype == vehicleSubtype }
    }

    val isCar: Boolean
        get() {
            return this in listOf(
                CAR_STANDARD,
                CAR_XL,
                CAR_COMFORT
            )
        }

    /**
     * True only for the tier that this tier's RideType names as its default.
     */
    val isDefaultTierType: Boolean
        get() = this == rideType.getDefaultTierType()
}
