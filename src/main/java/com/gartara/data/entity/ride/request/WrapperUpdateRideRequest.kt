/*
 * Sends a location accuracy payload under the location key.
 */
package com.gartara.data.entity.ride.request

import com.gartara.domain.entity.android.GpsLocation
import com.google.gson.annotations.SerializedName

class WrapperUpdateRideRequest(
    @SerializedName("location") val locationAccuracyRequest: LocationAccuracyRequest
) {

    /**
     * Lets callers pass a raw GpsLocation, which is wrapped in LocationAccuracyRequest first.
     */
    constructor(gpsLocation: GpsLocation) : this(LocationAccuracyRequest(gpsLocation))
}
