package com.gartara.data.entity.place

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.place.PlaceDetails
import com.google.gson.annotations.SerializedName

/**
 * Pairs the server's place id with its converted location, both required by the constructor.
 */
class PlaceDetailsResponse(
    @field:SerializedName("place_id") val placeId: String,
    @field:SerializedName("location") val location: LocationResponse
) : ResponseObject<PlaceDetails> {

    override fun toDomain(): PlaceDetails {
        return PlaceDetails(placeId, location.toDomain())
    }
}
