package com.gartara.data.entity.place

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.place.Location
import com.google.gson.annotations.SerializedName

/**
 * A point as the backend sends it; a missing address becomes an empty one.
 */
class LocationResponse(
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("address") val address: String?
) : ResponseObject<Location> {
    override fun toDomain(): Location = Location(latitude, longitude, address.orEmpty())
}
