/*
 * Gson model of a websocket error message: a status string plus a nested response object holding
 * the reason text.
 */
package com.gartara.data.entity.ride.response

import com.google.gson.annotations.SerializedName

data class AtlaxWebSocketErrorResponseWrapper(
    @SerializedName("response")
    val response: AtlaxWebSocketErrorResponse,
    @SerializedName("status")
    val status: String
) {
    data class AtlaxWebSocketErrorResponse(
        @SerializedName("reason")
        val reason: String
    )
}
