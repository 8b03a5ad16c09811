/*
 * Gson model holding a nullable flag that reports whether cancellation is exhausted.
 */
package com.gartara.data.entity.ride.response

import com.google.gson.annotations.SerializedName

data class CancellationAction(
    @SerializedName("exhausted")
    val exhausted: Boolean?
)
