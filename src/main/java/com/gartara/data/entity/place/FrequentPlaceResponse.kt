package com.gartara.data.entity.place

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.place.FrequentPlace
import com.google.gson.annotations.SerializedName

/**
 * Converts one place and its visit count; the location is converted through its own response type.
 */
class FrequentPlaceResponse(
    @field:SerializedName("location") val location: LocationResponse,
    @field:SerializedName("frequency") val frequency: Int
) : ResponseObject<FrequentPlace> {

    override fun toDomain() = FrequentPlace(location.toDomain(), frequency)
}
