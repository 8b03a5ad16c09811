package com.gartara.data.entity.ride.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * The "lon" field is read into lng.
 */
data class AtlaxGetNearestDriverLocationResponse(
    @c_2("lat") val lat: Double,
    @c_2("lon") val lng: Double
)
