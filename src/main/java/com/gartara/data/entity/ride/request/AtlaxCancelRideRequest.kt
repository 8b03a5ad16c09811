/*
 * Wraps the reason payload under the JSON key "cancel" for a ride cancellation.
 */
package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName

data class AtlaxCancelRideRequest(
    @SerializedName("cancel")
    val payload: AtlaxCancelRidePayload
)
