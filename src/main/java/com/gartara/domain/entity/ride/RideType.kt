/*
 * Maps ride categories to query and vehicle strings and resolves their tier types, falling back to
 * each category's standard tier.
 */
package com.gartara.domain.entity.ride

enum class RideType(val queryValue: String, val vehicleType: String,val safeVehicleName: String) {
    BODA("bikes", "bike","ExampleBike"),
    CAR("cars", "car","ExampleAuto");

    /**
     * Exact match on ride type and subtype, so a null subtype matches only tiers whose subtype is
     * null.
     */
    fun getTierType(vehicleSubtype: String?): TierType =
        TierType.values().firstOrNull {
            it.rideType == this && it.vehicleSubtype == vehicleSubtype
        } ?: getDefaultTierType()

    fun getDefaultTierType(): TierType {
        return when (this) {
            BODA -> TierType.BIKE_STANDARD
            CAR -> TierType.CAR_STANDARD
        }
    }

    fun getDriverNumberLabel(): String =
            when (this) {
                BODA -> "SB"
                CAR -> "SC"
            }

    companion object {
        /**
         * The comparison ignores case. A null vehicleType is compared as "bike", and unmatched
         * values also resolve to BODA.
         */
        fun fromVehicleType(vehicleType: String?): RideType =
            values().firstOrNull {
                it.vehicleType.equals(vehicleType ?: BODA.vehicleType, true)
            } ?: BODA
    }
}
