package com.gartara.data.entity.ride.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.ride.RideEstimate
import com.gartara.domain.entity.ride.TierType
import java.text.ParseException

/**
 * Wraps the "data" object of an estimate response. Only one estimate, picked by priority, reaches
 * the domain.
 */
class RideEstimateResponseWrapper(
    @SerializedName("data")
    val data: RideEstimateResponseData
) :
    ResponseObject<RideEstimate?> {
    // Picks the first estimate present, in priority order, tagged with its tier
    @Throws(ParseException::class)
    override fun toDomain(): RideEstimate? {
        // Estimates are tried bike first, car last, and the first non-null one wins. A standard
        // bike estimate hides every other tier. Gas and standard bike estimates are both tagged
        // BIKE_STANDARD. When no estimate is present, the result is null.
        return (data.bikeEstimate?.copy(getTierType = TierType.BIKE_STANDARD.name)?.toDomain()
            ?: data.gasBikeEstimate?.copy(getTierType = TierType.BIKE_STANDARD.name)?.toDomain()
            ?: data.standardBikeEstimate?.copy(getTierType = TierType.BIKE_STANDARD.name)?.toDomain()
            ?: data.premiumBikeEstimate?.copy(getTierType = TierType.BIKE_PREMIUM.name)?.toDomain()
            ?: data.bikeEvEstimate?.copy(getTierType = TierType.BIKE_EV.name)?.toDomain()
            ?: data.standardCarEstimate?.copy(getTierType = TierType.CAR_STANDARD.name)?.toDomain()
            ?: data.premiumCarEstimate?.copy(getTierType = TierType.CAR_XL.name)?.toDomain()
            ?: data.comfortCarEstimate?.copy(getTierType = TierType.CAR_COMFORT.name)?.toDomain())
    }
}
