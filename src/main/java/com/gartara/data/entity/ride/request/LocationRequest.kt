package com.gartara.data.entity.ride.request

import com.gartara.domain.entity.place.Location
import com.google.gson.annotations.SerializedName

/**
 * A point sent to the backend, in the same form LocationResponse reads it back.
 */
data class LocationRequest(
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("address") val address: String
) {
    constructor(location: Location) : this(location.latitude, location.longitude, location.address)
}
