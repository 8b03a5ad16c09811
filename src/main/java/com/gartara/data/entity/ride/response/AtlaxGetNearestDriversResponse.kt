package com.gartara.data.entity.ride.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * One nearby driver: its position and vehicle subtype text.
 */
data class AtlaxGetNearestDriversResponse(
    @c_2("location") val locationResponse: AtlaxGetNearestDriverLocationResponse,
    @c_2("vehicle_subtype") val vehicleType: String
)
