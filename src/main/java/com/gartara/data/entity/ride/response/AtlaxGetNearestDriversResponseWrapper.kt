/*
 * Unwraps the "data" array of nearby drivers and maps each entry, in order, to a NearestDriver
 * built from its latitude, longitude and vehicle type.
 */
package com.gartara.data.entity.ride.response

import com.gartara.domain.entity.base.ResponseObject
import app.di.factories.NearestDriver
import com.google.gson.annotations.SerializedName

data class AtlaxGetNearestDriversResponseWrapper(
    @SerializedName("data") val data: List<AtlaxGetNearestDriversResponse>
) : ResponseObject<List<NearestDriver>> {
    override fun toDomain(): List<NearestDriver> = data.map {
        NearestDriver(
            it.locationResponse.lat,
            it.locationResponse.lng,
            it.vehicleType
        )
    }
}
