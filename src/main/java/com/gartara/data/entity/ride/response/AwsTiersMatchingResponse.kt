/*
 * Turns a matching matrix payload into a TierMatching map from each driver tier to the request
 * tiers it may take. getTiersMatrix reads one nullable entry per driver tier. Each entry turns its
 * allowed subtype strings into TierType values, using that driver's ride type: BODA for bikes, CAR
 * for cars.
 */
package com.gartara.data.entity.ride.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.TierMatching
import com.gartara.domain.entity.ride.TierType

data class AwsTiersMatchingResponse(
    @SerializedName("matching_matrix")
    val matchingMatrix: MatchingMatrixResponse?
) : ResponseObject<TierMatching> {

    override fun toDomain(): TierMatching {
        // A null matrix yields an empty map instead of failing.
        matchingMatrix?.run { return TierMatching(getTiersMatrix()) }
        return TierMatching(emptyMap())
    }

    data class MatchingMatrixResponse(
        @SerializedName("bike_ev_driver")
        val bikeEvDriver: TierMatchingAllowedResponse?,
        @SerializedName("bike_premium_driver")
        val bikePremiumDriver: TierMatchingAllowedResponse?,
        @SerializedName("bike_standard_driver")
        val bikeStandardDriver: TierMatchingAllowedResponse?,
        @SerializedName("car_comfort_driver")
        val carComfortDriver: TierMatchingAllowedResponse?,
        @SerializedName("car_standard_driver")
        val carStandardDriver: TierMatchingAllowedResponse?,
        @SerializedName("car_xl_driver")
        val carXlDriver: TierMatchingAllowedResponse?
    ) {

        /**
         * Builds a new mutable HashMap on each call.
         */
        fun getTiersMatrix(): HashMap<TierType, Set<TierType>> {
            val matchingMatrix = hashMapOf<TierType, Set<TierType>>()
            // A missing driver entry adds no key at all, so callers see no key rather than an
            // empty set.
            bikeEvDriver?.run { matchingMatrix.put(TierType.BIKE_EV, getAllowedTiers(RideType.BODA)) }
            bikePremiumDriver?.run { matchingMatrix.put(TierType.BIKE_PREMIUM, getAllowedTiers(RideType.BODA)) }
            bikeStandardDriver?.run { matchingMatrix.put(TierType.BIKE_STANDARD, getAllowedTiers(RideType.BODA)) }
            carXlDriver?.run { matchingMatrix.put(TierType.CAR_XL, getAllowedTiers(RideType.CAR)) }
            carComfortDriver?.run { matchingMatrix.put(TierType.CAR_COMFORT, getAllowedTiers(RideType.CAR)) }
            carStandardDriver?.run { matchingMatrix.put(TierType.CAR_STANDARD, getAllowedTiers(RideType.CAR)) }

            return matchingMatrix
        }

        data class TierMatchingAllowedResponse(
            @SerializedName("allowed_requests")
            val allowedRequests: List<String>
        ) {

            /**
             * Subtypes that findByVehicleTypeAndSubtype cannot match are dropped, and repeats
             * collapse in the set. For example, two distinct known subtypes, one of them listed
             * twice, plus one unknown string, yield two tiers.
             */
            fun getAllowedTiers(rideType: RideType): Set<TierType> {
                val allowedTypes = mutableSetOf<TierType>()
                allowedRequests.forEach { serviceSubType ->
                    TierType
                        .findByVehicleTypeAndSubtype(rideType = rideType, vehicleSubtype = serviceSubType)
                        ?.run { allowedTypes.add(this) }
                }

                return allowedTypes
            }
        }
    }
}
