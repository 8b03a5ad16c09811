/*
 * Coordinates written as "lat" and "lon", with an optional address.
 */
package com.gartara.data.entity.ride.request

import com.gartara.domain.entity.place.Location
import com.google.gson.annotations.SerializedName

data class AtlaxLocation(
    @SerializedName("lat")
    val latitude: Double,
    @SerializedName("lon")
    val longitude: Double,
    @SerializedName("address")
    val address: String? = null
) {
    /**
     * Uses the address passed in and ignores the stored address property.
     */
    fun toDomain(address: String): Location {
        return Location(latitude, longitude, address)
    }
}
