/*
 * A closed set of realtime socket outcomes: a topic acknowledgement, a typed message, a wrapped
 * error, or Unknown.
 */
package com.gartara.data.entity.realtimestatus

import com.gartara.data.entity.ride.response.AtlaxWebSocketErrorResponseWrapper

sealed class RealtimeEvent {
    data class PeerAcknowledged(val topicName: String) : RealtimeEvent()
    data class Message<out T>(val content: T) : RealtimeEvent()

    data class Error(val content: AtlaxWebSocketErrorResponseWrapper) : RealtimeEvent()
    object Unknown : RealtimeEvent()
}
