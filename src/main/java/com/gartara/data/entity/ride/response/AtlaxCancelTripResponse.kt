/*
 * Gson model of a trip cancellation body, holding only the trip id.
 */
package com.gartara.data.entity.ride.response

import com.google.gson.annotations.SerializedName

data class AtlaxCancelTripResponse(
    @SerializedName("id") val id: String
)
