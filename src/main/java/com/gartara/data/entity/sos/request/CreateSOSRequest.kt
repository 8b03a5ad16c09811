/*
 * Request body that opens an SOS, carrying a city, a trip id and an optional user location.
 */
package com.gartara.data.entity.sos.request

import com.gartara.data.entity.toZuluString
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * If no time is passed, it is taken when this object is built and formatted by toZuluString.
 */
data class CreateSOSRequest(
    @SerializedName("city") val city: String?,
    @SerializedName("trip_id") val tripId: String?,
    @SerializedName("user_location") val userLocation: UserLocation?,
    @SerializedName("status") val status: String = "open",
    @SerializedName("time") val time: String = Date().toZuluString()
) {

    /**
     * Both coordinates may be null, and address stays null unless one is given.
     */
    data class UserLocation(
        @SerializedName("lat") val lat: Double?,
        @SerializedName("lon") val lon: Double?,
        @SerializedName("address") val address: String? = null
    )
}
