package com.gartara.data.entity.ride.response

import u9.c_2

/**
 * Payload of a trip cancellation; only the trip id is read.
 */
data class AtlaxCancelTripResponse(
    @c_2("id") val id: String
)
