/*
 * Models the connection lifecycle of the real-time websocket, with one check for whether the
 * current state counts as usable.
 */
package com.gartara.domain.entity.realtimestatus

sealed class RealTimeWebSocketState {

    /**
     * Only Connecting and Connected(joined = true) return true; Connected(false), Dead and
     * Disconnected return false.
     */
    fun isValid() = this is Connecting || (this is Connected && joined)

    object Connecting : RealTimeWebSocketState()
    data class Connected(val joined: Boolean) : RealTimeWebSocketState()
    object Dead : RealTimeWebSocketState()
    object Disconnected : RealTimeWebSocketState()
}
