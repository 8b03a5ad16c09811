/*
 * Wraps an AtlaxTripRequest so that Gson serializes it under the single key trip_request.
 */
package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName

data class AtlaxTripRequestWrapper(
    @SerializedName("trip_request") val request: AtlaxTripRequest
)
