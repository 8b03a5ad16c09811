/*
 * Body for a trip cancellation whose single field is written as JSON "reason".
 */
package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName

data class AtlaxCancelTripRequest(
    @SerializedName("reason")
    val reason: String
)
