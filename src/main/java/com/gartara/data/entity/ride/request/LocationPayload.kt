package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName

/**
 * A plain coordinate pair that Gson serializes under the short keys lat and lon.
 */
data class LocationPayload(
    @SerializedName("lat") val latitude: Double,
    @SerializedName("lon") val longitude: Double
)
