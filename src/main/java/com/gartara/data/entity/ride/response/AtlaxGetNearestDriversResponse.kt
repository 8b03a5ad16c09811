/*
 * Gson model of one nearby driver: its location and the "vehicle_subtype" string, stored as
 * vehicleType.
 */
package com.gartara.data.entity.ride.response

import com.google.gson.annotations.SerializedName

data class AtlaxGetNearestDriversResponse(
    @SerializedName("location") val locationResponse: AtlaxGetNearestDriverLocationResponse,
    @SerializedName("vehicle_subtype") val vehicleType: String
)
