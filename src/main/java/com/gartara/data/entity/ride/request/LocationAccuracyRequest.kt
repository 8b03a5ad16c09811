/*
 * Carries a GPS fix with its accuracy. The secondary constructor copies latitude, longitude and
 * accuracy straight from a GpsLocation, so nothing is converted or rounded.
 */
package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.android.GpsLocation

class LocationAccuracyRequest(
    @SerializedName("latitude")     val latitude: Double,
    @SerializedName("longitude")    val longitude: Double,
    @SerializedName("accuracy")     val accuracy: Float
) {
    constructor(gpsLocation: GpsLocation) : this(
        gpsLocation.latitude,
        gpsLocation.longitude,
        gpsLocation.accuracy
    )
}
