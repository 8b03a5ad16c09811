/*
 * Gson model of a nearby driver's coordinates; the JSON "lon" field maps to lng.
 */
package com.gartara.data.entity.ride.response

import com.google.gson.annotations.SerializedName

data class AtlaxGetNearestDriverLocationResponse(
    @SerializedName("lat") val lat: Double,
    @SerializedName("lon") val lng: Double
)
