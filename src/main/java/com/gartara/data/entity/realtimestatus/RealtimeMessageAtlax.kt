/*
 * The same envelope as RealtimeMessage, except that ref is a string that defaults to a fresh
 * random UUID for each instance.
 */
package com.gartara.data.entity.realtimestatus

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class RealtimeMessageAtlax<T>(
    @SerializedName("topic") val topic: String,
    @SerializedName("event") val event: String,
    @SerializedName("payload") val payload: T,
    @SerializedName("ref") val reference: String = UUID.randomUUID().toString()
)
