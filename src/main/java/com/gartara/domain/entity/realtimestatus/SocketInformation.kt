/*
 * Pairs a socket state with an optional status snapshot, which defaults to null.
 */
package com.gartara.domain.entity.realtimestatus

class SocketInformation(
    val realTimeStatus: RealTimeStatus? = null,
    val state: SocketState
)
