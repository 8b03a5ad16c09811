/*
 * Body holding the free-text cancel reason, written by Gson as "reason".
 */
package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName

data class AtlaxCancelRidePayload(
    @SerializedName("reason")
    val reason: String
)
