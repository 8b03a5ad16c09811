/*
 * Gson model of auto-rematch state, with an enable flag, a count and an exhaustion flag; Gson
 * leaves absent fields null.
 */
package com.gartara.data.entity.ride.response

import com.google.gson.annotations.SerializedName

data class AutoRematchResponse(
    @SerializedName("auto_rematch")
    val autoRematch: Boolean?,
    @SerializedName("count")
    val count: Int?,
    @SerializedName("exhausted")
    val exhausted: Boolean?
)
