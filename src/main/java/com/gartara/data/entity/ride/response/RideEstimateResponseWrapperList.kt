/*
 * Converts a list of estimate payloads into domain RideEstimates, with at most one per entry. Each
 * entry uses the same priority order and tier labels as the single-estimate wrapper, and any
 * ParseException from the conversions reaches the caller.
 */
package com.gartara.data.entity.ride.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.ride.RideEstimate
import com.gartara.domain.entity.ride.TierType
import java.text.ParseException

class RideEstimateResponseWrapperList(@SerializedName("data") val data: List<RideEstimateResponseData>) :
    ResponseObject<List<RideEstimate>> {
    // For each entry, keeps the first estimate present in priority order; entries without one are skipped
    @Throws(ParseException::class)
    override fun toDomain(): List<RideEstimate> {
        // mapNotNull keeps the input order and drops entries whose whole chain gives null. Three
        // entries where only the second is empty give a two-element list, and an empty data list
        // gives an empty list.
        return data.mapNotNull {
            // Only the first present estimate with a non-null conversion counts. An entry holding
            // both a bike and a comfort car estimate yields just the bike one, labelled
            // BIKE_STANDARD.
            it.bikeEstimate?.copy(tiersType = TierType.BIKE_STANDARD.name)?.toDomain()
                ?: it.gasBikeEstimate?.copy(tiersType = TierType.BIKE_STANDARD.name)?.toDomain()
                ?: it.standardBikeEstimate?.copy(tiersType = TierType.BIKE_STANDARD.name)
                    ?.toDomain()
                ?: it.premiumBikeEstimate?.copy(tiersType = TierType.BIKE_PREMIUM.name)
                    ?.toDomain()
                ?: it.bikeEvEstimate?.copy(tiersType = TierType.BIKE_EV.name)?.toDomain()
                ?: it.standardCarEstimate?.copy(tiersType = TierType.CAR_STANDARD.name)
                    ?.toDomain()
                ?: it.premiumCarEstimate?.copy(tiersType = TierType.CAR_XL.name)?.toDomain()
                ?: it.comfortCarEstimate?.copy(tiersType = TierType.CAR_COMFORT.name)?.toDomain()
        }
    }
}
