/*
 * Wraps an OkHttp WebSocket as a realtime client: a subclass supplies the URL, connection state is
 * published through a BehaviorSubject, incoming JSON is routed to listeners by event name, and
 * replies are matched to waiting requests by message reference. connect() opens the socket once
 * getUrl emits, and OkHttp callbacks then drive the state: onOpen marks Connected, while onClosed
 * and onFailure tear down through nuke() and may schedule reconnect(). request() goes through
 * sendMessage(), which parks a SingleSubject under the message reference; an acknowledgement seen
 * in onMessage completes or fails it and removes it. URL subscriptions and reconnect timers share
 * one CompositeDisposable, which nuke() disposes and replaces.
 */
package app.di.injection

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.gartara.data.entity.realtimestatus.RealtimeEvent
import com.gartara.data.entity.realtimestatus.RealtimeMessageAtlax
import com.gartara.data.entity.ride.response.AtlaxWebSocketErrorResponseWrapper
import com.gartara.data.repository.realtimestatus.RealtimeEventAtlaxDeserializer
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.realtimestatus.RealTimeWebSocketState
import app.realtime2.RealtimeEventListener
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.SingleSubject
import java.util.Collections
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import logging.Logger2
import com.google.gson.reflect.TypeToken

abstract class RealtimeWebSocketClient(private val httpClient: OkHttpClient): WebSocketListener() {

    private var webSocket: WebSocket? = null

    /**
     * Dates use this fixed pattern both ways, and RealtimeEvent goes through a custom
     * deserializer, which onMessage relies on to tell acknowledgements and errors apart.
     */
    private val gson = GsonBuilder()
        .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        .registerTypeAdapter(RealtimeEvent::class.java, RealtimeEventAtlaxDeserializer())
        .create()

    /**
     * Not synchronized: addListener appends to an existing list in place, while removeListener
     * swaps in a new list.
     */
    private val eventListeners = mutableMapOf<String, MutableList<RealtimeEventListener>>()

    /**
     * Entries are added by sendMessage and removed by handleAcknowledgement or a request's
     * timeout, which can run on different threads.
     */
    private val pendingRequests: MutableMap<String, SingleSubject<JsonElement>> =
        Collections.synchronizedMap(mutableMapOf<String, SingleSubject<JsonElement>>())

    /**
     * Starts as Dead so a new observer receives a state at once.
     */
    private val stateSubject =
        BehaviorSubject.createDefault<RealTimeWebSocketState>(RealTimeWebSocketState.Dead)

    /**
     * Replaced after each dispose, because a disposed CompositeDisposable disposes anything added
     * later, which would cancel every later URL subscription and reconnect timer.
     */
    private var disposables = CompositeDisposable()

    /**
     * Read only by reconnect, and set by disconnect or by reconnect's optional argument.
     */
    private var allowReconnect = true

    private val errorSubject = BehaviorSubject.create<AtlaxWebSocketErrorResponseWrapper>()

    abstract fun getUrl(): Single<String>

    private fun publishState(state: RealTimeWebSocketState) {
        stateSubject.onNext(state)
        Logger2.info("State changed to $state")
    }

    /**
     * The default delay adds 5 to Random.nextLong(1, 4), which yields 1 to 3, so reconnects wait 6
     * to 8 seconds. The timer is held in disposables, so a nuke() before it fires cancels the
     * reconnect.
     */
    fun reconnect(delayAmount: Long = Random.nextLong(1L, 4L) + 5L, allowReconnect: Boolean? = null) {
        if(allowReconnect != null) {
            this.allowReconnect = allowReconnect
        }
        if(this.allowReconnect) {
            addDisposable(Single.timer(delayAmount, TimeUnit.SECONDS).subscribeOn(Schedulers.newThread())
                .subscribeBy {
                    connect()
                })
        }
    }


    open fun connect() {
        // This guard keeps a second socket from being opened while one is set. Because the socket
        // is only assigned when getUrl emits, two quick calls can both pass it, so the check is
        // repeated when the URL arrives.
        if(webSocket == null) {
            addDisposable(getUrl().subscribeBy {
                synchronized(this) {
                    if(webSocket == null) {
                        // Passing this as listener routes this socket's events to the callbacks
                        // below, and Connecting is published only when a socket is actually
                        // created.
                        webSocket = httpClient.newWebSocket(Request.Builder().url(it).build(), this)
                        publishState(RealTimeWebSocketState.Connecting)
                    }
                }
            })
        }
    }

    fun disconnect(allowReconnect: Boolean = true) {
        this.allowReconnect = allowReconnect
        // Code 1000 is a normal closure; nuke(true) then cancels and clears the socket at once and
        // publishes Dead.
        webSocket?.close(1000, null)
        nuke(true)
    }

    protected fun getListeners(forEventName: String): List<RealtimeEventListener> =
        eventListeners[forEventName] ?: emptyList()

    protected fun getWebSocket(): WebSocket? = webSocket

    fun refreshConnected() {
        // Only an existing Connected state is re-emitted, as Connected(true), so observers see the
        // joined form that onOpen's Connected(joined = false) lacks.
        if(stateSubject.value is RealTimeWebSocketState.Connected) {
            stateSubject.onNext(RealTimeWebSocketState.Connected(true))
        }
    }

    /**
     * The argument only chooses Dead (true) or Disconnected (false) and leaves the allowReconnect
     * field unchanged.
     */
    fun nuke(allowReconnect: Boolean = false) {
        webSocket?.cancel()
        webSocket = null
        disposables.dispose()
        disposables = CompositeDisposable()
        if(allowReconnect) {
            publishState(RealTimeWebSocketState.Dead)
        } else {
            publishState(RealTimeWebSocketState.Disconnected)
        }
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosed(webSocket, code, reason)
        Logger2.info("Closing connection with code:$code|reason: $reason")
        nuke()
        // nuke() has already published Disconnected, so a 1000 close settles on Dead, while any
        // other code, for example 1001, schedules a reconnect in 6 to 8 seconds if allowed.
        if(code != 1000) reconnect()
        else publishState(RealTimeWebSocketState.Dead)
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosing(webSocket, code, reason)
        Logger2.info("Peer initiated a close request with code:$code|reason:$reason, gracefully " +
                "closing the connection from our end")
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        super.onFailure(webSocket, t, response)
        Logger2.error(t, "Web socket has been closed due to an error")
        // A Dead state, as disconnect() leaves it, means the failure follows an intended teardown,
        // so no reconnect is scheduled.
        if(stateSubject.value is RealTimeWebSocketState.Dead) {
            nuke(true)
        } else {
            nuke()
            reconnect()
        }
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        super.onMessage(webSocket, text)
        Logger2.info("New message received $text")
        // Each message is parsed twice: once as an envelope with a raw payload for event, topic
        // and reference, and once as a typed event. A parse failure is logged and rethrown out of
        // the OkHttp callback.
        val messageAtlax = try {
            gson.fromJson<RealtimeMessageAtlax<JsonElement>>(text, AtlaxMessageTypeToken().type)
        } catch (e: Exception) {
            Logger2.exception(e)
            throw e
        }
        val realtimeEvent = try {
            gson.fromJson<RealtimeEvent>(text, RealtimeEventTypeToken().type)
        } catch (e: Exception) {
            Logger2.exception(e)
            throw e
        }
        // Acknowledgements skip the event-name listeners here, and handleAcknowledgement notifies
        // them only for an ok status.
        if(realtimeEvent is RealtimeEvent.PeerAcknowledged) {
            handleAcknowledgement(messageAtlax)
        } else {
            getListeners(messageAtlax.event).forEach {
                it.onEvent(realtimeEvent, messageAtlax.event, messageAtlax.topic)
            }
        }
        // Error events reach both their own event-name listeners and the "error" listeners, so
        // when the event name is "error" those listeners get it twice.
        if(realtimeEvent is RealtimeEvent.Error) {
            Logger2.debug("Error caught $realtimeEvent")
            getListeners("error").forEach {
                it.onEvent(realtimeEvent, messageAtlax.event, messageAtlax.topic)
            }
        }
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        super.onOpen(webSocket, response)
        publishState(RealTimeWebSocketState.Connected(joined = false))
    }

    fun observeState(): Observable<RealTimeWebSocketState> =
        stateSubject

    fun addListener(eventName: String, listener: RealtimeEventListener) {
        // The list is created on first use, and the same listener may be added more than once.
        eventListeners[eventName] = (eventListeners[eventName] ?: mutableListOf()).apply {
            add(listener)
        }
    }

    // A new list replaces the old, so a message being handed to the old list's listeners is not
    // disturbed.
    fun removeListener(eventName: String, listener: RealtimeEventListener) {
        // Subtracting a listener removes only its first occurrence.
        eventListeners[eventName]?.let { eventListeners[eventName] = (it - listener).toMutableList() }
    }

    /**
     * The subclass captures the generic type so Gson can deserialize the payload as JsonElement.
     */
    class AtlaxMessageTypeToken: TypeToken<RealtimeMessageAtlax<JsonElement>>() {

    }

    class RealtimeEventTypeToken: TypeToken<RealtimeEvent>() {

    }

    protected fun setWebSocket(webSocket: WebSocket?) {
        this.webSocket = webSocket
    }

    protected fun addDisposable(disposable: Disposable) {
        // Tying the disposable to the current composite lets nuke() cancel it.
        disposable.addTo(disposables)
    }

    // Completes or fails the pending request matching the acknowledged reference
    private fun handleAcknowledgement(messageAtlax: RealtimeMessageAtlax<JsonElement>) {
        // The payload must be a JSON object holding a string "status", or this throws.
        val payload = messageAtlax.payload.asJsonObject
        val status = payload.get("status").asString
        val subject = pendingRequests[messageAtlax.reference]
        // The status is compared in lowercase. An unlisted status leaves the subject untouched,
        // yet its entry is still removed below.
        when(status.toLowerCase(Locale.getDefault())) {
            "error", "internal_error", "unhandled_event", "unprocessable_entity", "forbidden", "not_found" ->
                subject?.onError(Throwable("Connection Error"))
            "ok" -> {
                // The subject receives the whole payload, and the event's listeners get it wrapped
                // as a Message.
                subject?.onSuccess(messageAtlax.payload)
                getListeners(messageAtlax.event).forEach {
                    it.onEvent(RealtimeEvent.Message(messageAtlax.payload), messageAtlax.event,
                        messageAtlax.topic)
                }
            }
        }
        pendingRequests.remove(messageAtlax.reference)
    }

    fun sendMessage(message: RealtimeMessageAtlax<*>): Single<JsonElement> {
        val topic = message.topic
        val ref = message.reference
        val jsonMessage = gson.toJson(message)
        val subject = SingleSubject.create<JsonElement>()
        // The subject is registered before sending so a fast reply finds it, and a reused
        // reference replaces the earlier entry. With no socket, nothing is sent and the subject
        // waits.
        pendingRequests[ref] = subject
        Logger2.info("Sending message $jsonMessage")
        webSocket?.send(jsonMessage)
        return subject
    }

    fun request(eventName: String, payload: Any?, topic: String): Single<JsonElement> {
        val message = RealtimeMessageAtlax(topic, eventName, payload)
        return sendMessage(message)
            .timeout(30L, TimeUnit.SECONDS, Single.create {
                if(!it.isDisposed) {
                    it.tryOnError(Failure.NoInternet(""))
                }
                it.setCancellable {
                    pendingRequests.remove(message.reference)
                }
            })
    }

    companion object

}
