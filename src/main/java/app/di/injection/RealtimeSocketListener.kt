/*
 * Keeps one OkHttp web socket open and reports its lifecycle as a stream of states. connect() gets
 * a URL from the subclass through fetchUrl() and opens the socket with this object as its
 * listener. The OkHttp callbacks then move the state through Connecting, Connected, Disconnected
 * and Dead. Abnormal closes and failures tear the socket down and schedule a delayed connect(),
 * while disconnect() and normal closes end in Dead. All pending Rx work lives in one
 * CompositeDisposable, which each teardown disposes and replaces.
 */
package app.di.injection

import com.google.gson.Gson
import com.gartara.data.entity.realtimestatus.RealtimeMessage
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
import logging.AppLogWriter as AppLogger
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.text.ParseException
import java.util.concurrent.TimeUnit
import kotlin.random.Random

/**
 * Subclasses supply fetchUrl() and can read the listeners for each event name and send
 * Gson-serialized messages through the protected helpers.
 */
abstract class RealtimeSocketListener(
    private val client: OkHttpClient,
    private val gson: Gson
) : WebSocketListener() {

    companion object {
        private const val NORMAL_CLOSURE_STATUS = 1000
    }

    /**
     * Mapping of a type of state to a related listener to the event
     */
    private val listeners = mutableMapOf<String, MutableList<RealtimeEventListener>>()
    /**
     * Set as soon as a socket is requested and cleared only by nuke(); connect() uses it as its
     * guard against opening a second socket.
     */
    protected var socket: WebSocket? = null
    /**
     * Starts at Dead and replays the latest state to each new subscriber; onFailure reads its
     * current value to decide whether to reconnect.
     */
    private val stateSubject = BehaviorSubject.createDefault<RealTimeWebSocketState>(RealTimeWebSocketState.Dead)
    /**
     * Replaced rather than cleared in nuke(), because a disposed CompositeDisposable at once
     * disposes anything added later, which would cancel the reconnect timer scheduled right after
     * nuke().
     */
    private var disposables: CompositeDisposable = CompositeDisposable()

    open fun connect() {
        // Returns early while a socket exists, so repeated calls do not open parallel sockets.
        if (socket != null) {
            return
        }

        addDisposable(fetchUrl().subscribeBy {
            // Checked again because two connect() calls can both be waiting on fetchUrl(); the one
            // that finishes second finds the socket already set and stops.
            if (socket != null) return@subscribeBy
            socket = client.newWebSocket(Request.Builder().url(it).build(), this@RealtimeSocketListener)
            publishState(RealTimeWebSocketState.Connecting)
        })
    }

    fun disconnect() {
        // Requests a close with code 1000; the nuke(true) below also disposes any pending
        // reconnect timer or URL fetch, so nothing reopens the socket afterwards.
        socket?.close(NORMAL_CLOSURE_STATUS, null)
        // because disconnection is requested, we shouldn't receive a signal to reconnect,
        // thus the state is now dead
        nuke(true)
    }

    /**
     * Fetches an URL that should be used to connect a web socket.
     *
     * @return Single object with URL to web socket server.
     */
    abstract fun fetchUrl(): Single<String>

    protected fun getListeners(forEventName: String): List<RealtimeEventListener> {
        // Returns an empty list for an event name with no registered listeners.
        return listeners[forEventName] ?: emptyList()
    }

    /**
     * Cancels the socket and all pending Rx work, then publishes Dead when dead is true and
     * Disconnected otherwise.
     */
    fun nuke(dead: Boolean = false) {
        socket?.cancel()
        socket = null
        disposables.dispose()
        disposables = CompositeDisposable()

        when (dead) {
            true -> publishState(RealTimeWebSocketState.Dead)
            else -> publishState(RealTimeWebSocketState.Disconnected)
        }
    }

    /**
     * An observer to the real time web socket state, skipping the leading dead states
     */
    fun observeState(): Observable<RealTimeWebSocketState> =
        stateSubject.skipWhile { it is RealTimeWebSocketState.Dead }

    /**
     * Adds a listener of a real time event.
     */
    fun addListener(eventName: String, listener: RealtimeEventListener) {
        // Listeners keep their registration order and duplicates are not filtered, so adding the
        // same listener twice stores it twice.
        val listenersOfTheEvent = listeners[eventName] ?: mutableListOf()

        listenersOfTheEvent.add(listener)
        listeners[eventName] = listenersOfTheEvent
    }

    protected fun publishState(state: RealTimeWebSocketState) {
        stateSubject.onNext(state)
        AppLogger.log("State changed to $state")
    }

    /**
     * Schedules a reconnection attempt for some reasonable time.
     */
    protected fun scheduleReconnect() {
        // Random.nextLong(1, 5) returns 1 to 4, so the delay is 11 to 14 seconds; a draw of 3
        // gives a 13-second wait.
        val delay = Random.nextLong(1L, 5L) + 10L
        // Added to the current composite so that a later nuke() or disconnect() cancels the
        // pending reconnect.
        addDisposable(
            Single.timer(delay, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .subscribeBy {
                    connect()
                }
        )
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosed(webSocket, code, reason)
        AppLogger.log("Closing connection with code:$code|reason: $reason")

        // nuke() publishes Disconnected first; for code 1000 Dead follows, so observers see both
        // states in turn.
        nuke()
        // Any code other than the normal 1000 triggers a reconnect.
        if (code != NORMAL_CLOSURE_STATUS) {
            scheduleReconnect()
        } else {
            publishState(RealTimeWebSocketState.Dead)
        }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosing(webSocket, code, reason)
        AppLogger.log("Peer initiated a close request with code:$code|reason:$reason, gracefully closing the connection from our end")
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        super.onFailure(webSocket, t, response)
        AppLogger.error(t, "Web socket has been closed due to an error")

        // A Dead state here means disconnect() or a normal close already ran, so this failure does
        // not schedule a reconnect.
        val currentState = stateSubject.value
        if (currentState !is RealTimeWebSocketState.Dead) {
            nuke()
            // publish that we got disconnected & schedule a reconnection attempt
            scheduleReconnect()
        } else {
            nuke(true)
        }
    }

    @Throws(ParseException::class)
    override fun onMessage(webSocket: WebSocket, text: String) {
        // The base implementation only logs the text and passes nothing to the registered
        // listeners.
        super.onMessage(webSocket, text)
        AppLogger.log("New message received $text")
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        super.onOpen(webSocket, response)
        // Replaces the Connecting state that connect() published.
        publishState(RealTimeWebSocketState.Connected(false))
    }

    protected fun sendMessage(message: RealtimeMessage<*>) {
        val payload = gson.toJson(message)
        AppLogger.log("Sending message $payload")
        // Does nothing when no socket is open, and the result of send is ignored, so a refused
        // message goes unreported.
        socket?.send(payload)
    }

    protected fun addDisposable(disposable: Disposable) {
        disposable.addTo(disposables)
    }
}
