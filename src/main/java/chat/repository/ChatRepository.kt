/*
 * Declares the chat contract over a real-time connection: connect and watch the socket state,
 * disconnect, join trips and rooms, send messages for a trip, and observe rides, messages, trip
 * updates and drivers as streams. Only disconnect, isJoined, joinRoom and leaveRoom return without
 * an Rx type; every other member returns a Single or an Observable.
 */
package chat.repository

import com.gartara.domain.entity.messaging.ChatMessage
import com.gartara.domain.entity.realtimestatus.RealTimeWebSocketState
import com.gartara.domain.entity.ride.Service
import io.reactivex.Observable
import io.reactivex.Single

interface ChatRepository {
    /* Remote Server */
    fun connectAndObserveConnectionState(
        reconnect: Boolean? = null
    ): Observable<RealTimeWebSocketState>

    fun disconnect()

    fun sendMessage(tripID: String, message: String): Single<String>

    fun sendChatMessage(tripID: String, chatMessage: ChatMessage): Single<String>

    fun joinTrip(tripID: String, justJoinRequest: Boolean): Single<String>

    fun isJoined(tripID: String): Boolean

    fun joinRoom(roomID: String)

    fun leaveRoom(roomID: String)

    fun observeServices(): Observable<List<Service.Ride>>

    fun observeMessages(tripID: String?): Observable<List<ChatMessage>>

    fun observeTripUpdates(): Observable<Unit>

    fun observeDrivers(): Observable<Unit>
}
