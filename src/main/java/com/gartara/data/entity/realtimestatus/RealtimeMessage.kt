/*
 * A generic Phoenix-style envelope for Gson, where ref is an integer that defaults to 0 unless the
 * caller supplies one.
 */
package com.gartara.data.entity.realtimestatus

import com.google.gson.annotations.SerializedName

data class RealtimeMessage<T>(
    @SerializedName("topic") val topic: String,
    @SerializedName("event") val event: String,
    @SerializedName("payload") val payload: T,
    @SerializedName("ref") val reference: Int = 0
)
