package com.gartara.data.entity.ride.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * Payload of a trip cancellation; only the trip id is read.
 */
data class AtlaxCancelTripResponse(
    @c_2("id") val id: String
)
