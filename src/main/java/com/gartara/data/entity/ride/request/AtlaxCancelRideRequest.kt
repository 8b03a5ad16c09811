package com.gartara.data.entity.ride.request

import u9.SerializedName

/**
 * Wraps the payload so the body reads {"cancel": {"reason": ...}}.
 */
data class AtlaxCancelRideRequest(
    @SerializedName("cancel")
    val payload: AtlaxCancelRidePayload
)
