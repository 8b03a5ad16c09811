/*
 * Groups socket states under two abstract branches, so a caller can test for any Connect or
 * Disconnect case with a single type check.
 */
package com.gartara.domain.entity.realtimestatus

sealed class SocketState {
    abstract class Connect : SocketState()
    object Connected : Connect()
    object NewValueReceived : Connect()

    abstract class Disconnect : SocketState()
    object DisconnectError : Disconnect()
    object DisconnectRequested : Disconnect()
}
