/*
 * Wraps the data object of a reply and converts it to the domain LastTrip.
 */
package com.gartara.data.entity.rating_service.response

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.ratingseriver.LastTrip
import com.google.gson.annotations.SerializedName

class LastTripResponse(@SerializedName("data") val data: LastTripData) : ResponseObject<LastTrip> {
    /**
     * Copies the trip id and rated flag by position, so the argument order matters.
     */
    override fun toDomain(): LastTrip = LastTrip(data.tripId, data.isRated)
}
