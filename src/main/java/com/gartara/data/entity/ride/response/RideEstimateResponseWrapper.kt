/*
 * Unwraps a single ride estimate from its "data" envelope. It keeps the highest-priority estimate
 * present and converts it to a domain RideEstimate labelled with its tier name.
 */
package com.gartara.data.entity.ride.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.ride.RideEstimate
import com.gartara.domain.entity.ride.TierType
import java.text.ParseException

class RideEstimateResponseWrapper(
    @SerializedName("data")
    val data: RideEstimateResponseData
) :
    ResponseObject<RideEstimate?> {
    // Picks the first estimate present, in priority order, tagged with its tier
    @Throws(ParseException::class)
    override fun toDomain(): RideEstimate? {
        // copy replaces tiersType before conversion, and the elvis chain returns the first
        // non-null result. Gas and standard bike estimates are both labelled BIKE_STANDARD, and
        // premium car is labelled CAR_XL. For example, with a premium bike and a standard car
        // estimate both present, only the bike is returned, as BIKE_PREMIUM. With none present,
        // the result is null.
        return (data.bikeEstimate?.copy(tiersType = TierType.BIKE_STANDARD.name)?.toDomain()
            ?: data.gasBikeEstimate?.copy(tiersType = TierType.BIKE_STANDARD.name)?.toDomain()
            ?: data.standardBikeEstimate?.copy(tiersType = TierType.BIKE_STANDARD.name)?.toDomain()
            ?: data.premiumBikeEstimate?.copy(tiersType = TierType.BIKE_PREMIUM.name)?.toDomain()
            ?: data.bikeEvEstimate?.copy(tiersType = TierType.BIKE_EV.name)?.toDomain()
            ?: data.standardCarEstimate?.copy(tiersType = TierType.CAR_STANDARD.name)?.toDomain()
            ?: data.premiumCarEstimate?.copy(tiersType = TierType.CAR_XL.name)?.toDomain()
            ?: data.comfortCarEstimate?.copy(tiersType = TierType.CAR_COMFORT.name)?.toDomain())
    }
}
