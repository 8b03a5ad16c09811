package com.gartara.data.entity.ride.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject

/**
 * Gson leaves availability false when the key is absent.
 */
class PairAvailabilityResponse(
    @SerializedName("availability") val availability: Boolean
) : ResponseObject<Boolean> {
    /**
     * The wrapper is unwrapped to the raw flag.
     */
    override fun toDomain(): Boolean {
        return availability
    }
}
