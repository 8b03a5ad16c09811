/*
 * Builds the nested JSON body trackable, then location, then lat and lon that Gson emits for a
 * location update. Callers construct it innermost first: a location, then a trackable holding it,
 * then this wrapper.
 */
package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName

data class AtlaxUpdateCustomerLocationRequest(
    @SerializedName("trackable")
    val trackable: AtlaxUpdateTrackableLocationRequestTrackable,
) {
    data class AtlaxUpdateTrackableLocationRequestTrackable(
        @SerializedName("location")
        val location: AtlaxUpdateTrackableLocationRequestLocation,
    )

    /**
     * Both coordinates are non-null doubles, so every body always carries lat and lon.
     */
    data class AtlaxUpdateTrackableLocationRequestLocation(
        @SerializedName("lat")
        val lat: Double,
        @SerializedName("lon")
        val lon: Double,
    )
}
