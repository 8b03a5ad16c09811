/*
 * Reads the trip identifier nested under the JSON key "trip".
 */
package com.gartara.data.entity.ride.response

import com.google.gson.annotations.SerializedName

data class TripIdentifierWrapper (
    @SerializedName("trip")
    val service : TripIdentifierResponse
)
