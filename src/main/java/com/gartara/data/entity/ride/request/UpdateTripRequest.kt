/*
 * Sends a trip's stop locations as a list under stop_locations.
 */
package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName

data class UpdateTripRequest(
    @SerializedName("stop_locations") val stopLocations: List<LocationPayload>
)
