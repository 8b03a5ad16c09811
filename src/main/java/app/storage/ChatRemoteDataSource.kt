/*
 * Wraps a realtime socket client for trip chat, registering itself in init as listener for join,
 * new-message and ack events. Each trip maps to a prefixed topic, and joins and sends are requests
 * on that topic. joinedRooms tracks successful joins, and leaving the last one disconnects the
 * client. Incoming chat messages and acknowledgement ids are republished on two BehaviorSubjects
 * for the repository.
 */
package app.storage

import app.di.injection.RealtimeWebSocketClient
import app.realtime2.RealtimeEventListener
import com.google.gson.annotations.SerializedName
import com.gartara.data.entity.realtimestatus.RealtimeEvent
import com.gartara.domain.entity.messaging.ChatACK
import com.gartara.domain.entity.messaging.ChatMessage
import com.gartara.domain.entity.realtimestatus.RealTimeWebSocketState
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class ChatRemoteDataSource(private val atlaxWebSocketManager: RealtimeWebSocketClient) : RealtimeEventListener {

    val newMessageSubject = BehaviorSubject.create<ChatMessage>()
    val ackSubject = BehaviorSubject.create<String>()
    /**
     * Trip ids of successful joins; a trip joined twice appears twice, and leaveRoom removes one
     * copy.
     */
    private val joinedRooms = mutableListOf<String>()
    private val roomPrefix = "room:chat::"

    init {
        atlaxWebSocketManager.addListener("phx_join", this)
        atlaxWebSocketManager.addListener("new_message", this)
        atlaxWebSocketManager.addListener("ack_message", this)
    }

    private fun roomName(tripId: String): String {
        // For example, trip "42" becomes the topic "room:chat::42".
        return "$roomPrefix$tripId"
    }

    private fun stripRoomPrefix(topic: String): String {
        // Reverses roomName, so "room:chat::42" gives "42"; a topic without the prefix is returned
        // whole.
        return topic.substringAfter(roomPrefix)
    }

    fun connectAndObserveState(reconnect: Boolean?): Observable<RealTimeWebSocketState> {
        atlaxWebSocketManager.reconnect(1L, reconnect)
        return atlaxWebSocketManager.observeState()
    }

    fun joinRoom(tripID: String, justJoinRequest: Boolean): Single<String> {
        return atlaxWebSocketManager.request("phx_join", listOf<Any>(), roomName(tripID))
                .flatMap { response ->
                    if (!justJoinRequest)
                        // Only a full join, with justJoinRequest false, asks the client to refresh
                        // its connected state.
                        atlaxWebSocketManager.refreshConnected()
                    Single.just(response.toString())
                }
                .doOnSuccess { _ -> joinedRooms.add(tripID) }
                .onErrorResumeNext {
                    // The error passes through unchanged, and because doOnSuccess did not run, the
                    // trip is not recorded as joined.
                    return@onErrorResumeNext Single.error(it)
                }
    }

    fun isJoined(tripID: String) = joinedRooms.contains(tripID)

    fun leaveRoom(tripID: String) {
        joinedRooms.remove(tripID)
        // Disconnects once no joined trip remains, which also happens when the trip left was never
        // recorded.
        if (joinedRooms.isEmpty()) atlaxWebSocketManager.disconnect(false)
    }


    fun sendMessage(tripId: String, messageId: String, message: String): Single<String> {
        val data = SendMessageRequest(messageId, message)
        return atlaxWebSocketManager.request("new_message", data, roomName(tripId))
                .flatMap { response -> Single.just(response.toString()) }
                .onErrorResumeNext { return@onErrorResumeNext Single.error(it) }
    }

    override fun onEvent(event: RealtimeEvent, ref: String, topic: String) {
        if (event is RealtimeEvent.Message<*>) {

            when (val model = event.content) {
                is ChatMessage -> {
                    // The trip id comes from the event topic, not from the message payload.
                    val newModel = model.copy(tripID = stripRoomPrefix(topic))
                    newMessageSubject.onNext(newModel)
                    atlaxWebSocketManager.request("ack_message", ACKPayload(model.id), topic)
                }
                is ChatACK -> {
                    ackSubject.onNext(model.id)
                }
                else -> {
                    // ignored
                }
            }
        }
    }

    private data class SendMessageRequest(
            @SerializedName("id") private val id: String,
            @SerializedName("message") private val message: String
    )

    data class ACKPayload(@SerializedName("id") private val id: String)

}
