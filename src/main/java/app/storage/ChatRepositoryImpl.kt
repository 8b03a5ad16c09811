/*
 * Implements the chat repository by joining the socket-backed remote source with the
 * preference-backed local store, where each message is kept as a Gson JSON string. Outgoing
 * messages are written locally first and then sent. Received messages and acknowledgements reach
 * the store only through observeTripUpdates and observeDrivers, which write while those streams
 * are subscribed. observeMessages decodes, filters and orders the stored strings.
 */
package app.storage

import app.ride4.RideServiceState
import chat.repository.ChatRepository
import com.google.gson.Gson
import com.gartara.domain.entity.messaging.ChatMessage
import com.gartara.domain.entity.realtimestatus.RealTimeWebSocketState
import com.gartara.domain.entity.ride.Service
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.UUID

class ChatRepositoryImpl(
        private val chatLocalDataSource: ChatLocalDataSource,
        private val chatRemoteDataSource: ChatRemoteDataSource,
        private val generalServiceUpdatesNotificator: RideServiceState
) : ChatRepository {

    private val gson = Gson()

    private fun toJson(message: ChatMessage) = gson.toJson(message)

    private fun fromJson(json: String): ChatMessage? {
        return gson.fromJson(json, ChatMessage::class.java)
    }

    override fun sendMessage(tripID: String, message: String): Single<String> {
        val uuid = UUID.randomUUID().toString()
        val chatMessage = ChatMessage(uuid, tripID, message, true, date = System.currentTimeMillis())
        // Stored before the returned send is subscribed, so the message is listed even if sending
        // fails; the fourth constructor argument is true here and false for received messages.
        chatLocalDataSource.addMessage(toJson(chatMessage))
        return chatRemoteDataSource.sendMessage(tripID, uuid, message)
    }

    override fun connectAndObserveConnectionState(reconnect: Boolean?): Observable<RealTimeWebSocketState> {
        return chatRemoteDataSource.connectAndObserveState(reconnect)
    }

    override fun disconnect() {
        // Only the stored messages are cleared; the socket and joined rooms stay as they are.
        chatLocalDataSource.clearMessages()
    }

    override fun sendChatMessage(tripID: String, chatMessage: ChatMessage): Single<String> {
        // Reads the stored list directly, so it does not depend on observeMessages having been
        // subscribed.
        chatLocalDataSource.getMessages().map { fromJson(it) }.mapNotNull {
            // Undecodable entries are dropped; only the entry with the same id gets the current
            // time as its date, so it sorts as newest, and the resend reuses that id.
            it?.let { if (it.id == chatMessage.id) it.copy(date = System.currentTimeMillis()) else it }
        }.mapNotNull { toJson(it) }.let { chatLocalDataSource.saveMessages(it) }
        return chatRemoteDataSource.sendMessage(tripID, chatMessage.id, chatMessage.message)
    }

    override fun joinRoom(tripID: String) {
        // Deletes every stored message of this trip and keeps other trips' messages; nothing is
        // sent to the server.
        chatLocalDataSource.getMessages().mapNotNull { fromJson(it) }
                .filter { it.tripID != tripID }
                .map { toJson(it) }
                .let { chatLocalDataSource.saveMessages(it) }
    }

    override fun isJoined(tripID: String): Boolean {
        return chatRemoteDataSource.isJoined(tripID)
    }

    override fun leaveRoom(tripID: String) {
        chatRemoteDataSource.leaveRoom(tripID)
    }

    override fun joinTrip(tripID: String, justJoinRequest: Boolean): Single<String> {
        return chatRemoteDataSource.joinRoom(tripID, justJoinRequest)
    }

    override fun observeServices(): Observable<List<Service.Ride>> {
        return generalServiceUpdatesNotificator.observeServices().distinctUntilChanged()
    }

    override fun observeDrivers(): Observable<Unit> {
        return chatRemoteDataSource.ackSubject.subscribeOn(Schedulers.io()).map { ackId ->
            chatLocalDataSource.getMessages().map { fromJson(it) }.mapNotNull {
                it?.let { if (it.id == ackId) it.copy(isSeen = true) else it }
            }.mapNotNull { toJson(it) }.let { chatLocalDataSource.saveMessages(it) }
        }
    }

    override fun observeMessages(tripID: String?): Observable<List<ChatMessage>> {
        // A null tripID keeps every trip's messages; the rest is sorted by date ascending and then
        // reversed, so dates 5, 9, 7 come out as 9, 7, 5.
        return chatLocalDataSource.observeMessages().map { messages ->
            messages.mapNotNull { fromJson(it) }
        }.map { messages ->
            messages.filter { it.tripID == tripID || tripID == null }
        }.map { messages ->
            // newest first
            messages.sortedWith(Comparator { a, b ->
                compareValues(a.date, b.date)
            }).reversed()
        }.doOnError {
            // ignored
        }.subscribeOn(Schedulers.io())
    }

    override fun observeTripUpdates(): Observable<Unit> {
        // Each received message is stored with the fourth argument false and the local receive
        // time as its date; a redelivered message therefore differs in date and is stored as a
        // second entry instead of collapsing in the set.
        return chatRemoteDataSource.newMessageSubject.subscribeOn(Schedulers.io()).map { newMessage ->
            toJson(newMessage.copy(newMessage.id, newMessage.tripID, newMessage.message, false, date = System.currentTimeMillis()) )?.let { chatLocalDataSource.addMessage(it) }
        }
    }


}
