package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName

/**
 * A single-flag body that Gson serializes as auto_rematch true or false.
 */
data class AutoRematchRequest(
    @SerializedName("auto_rematch") val autoRematch: Boolean
)
