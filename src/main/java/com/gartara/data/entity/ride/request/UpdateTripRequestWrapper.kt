package com.gartara.data.entity.ride.request

import serialization.SerializedName

/**
 * Nests the trip update under the "update" key the request body expects.
 */
data class UpdateTripRequestWrapper(
    @SerializedName("update") val update: UpdateTripRequest
)
