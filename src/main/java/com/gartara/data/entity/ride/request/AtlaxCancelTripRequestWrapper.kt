/*
 * Nests the trip cancel request under the JSON key "cancel_trip_request".
 */
package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName

data class AtlaxCancelTripRequestWrapper(
    @SerializedName("cancel_trip_request")
    val request: AtlaxCancelTripRequest
)
