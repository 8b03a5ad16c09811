/*
 * Keeps an authenticated live-post WebSocket open on top of RealtimeSocketListener. connect
 * watches the session state and refreshes the token for valid sessions, ignoring refresh errors;
 * it then opens the socket through the base class or disconnects. fetchUrl builds the socket URL
 * from the user, the access token and the selected environment. Once the socket opens, it joins
 * the user's notification room and sends periodic "phoenix" heartbeats, each guarded by a timer
 * that an ack cancels. Incoming data is parsed twice, once for routing fields and once as an
 * event; non-ack events go to registered listeners, and handled messages restart a 25-second
 * silence watchdog that reports to analytics.
 */
package app.realtime2

import android.net.Uri
import app.analytics2.NamedAnalyticsEvent
import app.config2.SbEnvironment
import app.di.injection.RealtimeSocketListener
import com.google.gson.Gson
import com.gartara.auth_api.AuthManager
import com.gartara.auth_api.domain.SessionState
import com.gartara.auth_api.domain.User
import com.gartara.data.entity.realtimestatus.EmptyPayload
import com.gartara.data.entity.realtimestatus.RealtimeEvent
import com.gartara.data.entity.realtimestatus.RealtimeMessage
import com.gartara.domain.entity.realtimestatus.RealTimeWebSocketState
import analytics.CompositeAnalyticsProvider
import core.EnvironmentManager
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.rxSingle
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.WebSocket
import logging.Logger2
import java.text.ParseException
import java.util.concurrent.TimeUnit

class LivePostSocketManager constructor(
    httpClient: OkHttpClient,
    private val jsonParser: Gson,
    private val authManager: AuthManager,
    private val analyticsService: CompositeAnalyticsProvider,
    private val environmentManager: EnvironmentManager
) : RealtimeSocketListener(httpClient, jsonParser) {

  /**
   * Holds the ack timer of the latest heartbeat; onMessage disposes it when a "phoenix" ack
   * arrives, otherwise it fires after 5 seconds.
   */
  private var heartbeatTimer: Disposable? = null
  /**
   * Silence watchdog, restarted by resetMessageTimeout after each handled message other than a
   * heartbeat ack.
   */
  private var messageTimeoutTimer: Disposable? = null

  /**
   * Only a Valid session triggers a token refresh, and onErrorComplete swallows a failed refresh
   * so the same Valid state is still emitted and connect proceeds; other states pass through
   * unchanged.
   */
  private fun refreshSessionIfValid(state: SessionState): Single<SessionState> {
    return if (state is SessionState.Valid) {
      rxSingle {
        authManager.interactor.refreshAccessToken()
      }
          .ignoreElement()
          .onErrorComplete()
          .toSingleDefault(state)
    } else {
      Single.just(state)
    }
  }

  /**
   * Serves as the zip combiner in fetchUrl; the user element is carried along but buildNodeUrl
   * ignores it.
   */
  private fun combineNodeUrlParts(
    user: User,
    accessToken: String,
    environment: SbEnvironment
  ): Triple<User, String, SbEnvironment> {
    return Triple(user, accessToken, environment)
  }

  /**
   * Appends the access token as the "token" query parameter to the environment's live-post URL, so
   * a base ending in /socket becomes .../socket?token=abc.
   */
  private fun buildNodeUrl(r: Triple<User, String, SbEnvironment>): String {
    val (_, accessToken: String, environment: SbEnvironment) = r
    return Uri.parse(environment.webSocketLivePostUrl)
        .buildUpon().appendQueryParameter("token", accessToken)
        .build()
        .toString()
  }

  /**
   * Loads the current user on the io scheduler and sends "phx_join" to that user's notifications
   * room with ref 0; if loading the user fails, the error is only logged and no join is sent.
   */
  private fun joinUserTopic() {
    addDisposable(
        rxSingle {
          authManager.interactor.getUser()
        }
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = { Logger2.e(it) }) {
              sendMessage(
                  RealtimeMessage<EmptyPayload>(
                      "room:notifications::${it.id}", "phx_join", EmptyPayload(), 0
                  )
              )
            }
    )
  }

  /**
   * Disposing the pending watchdog first means only the newest 25-second countdown can report;
   * when it fires, it sends one analytics event and does not reconnect.
   */
  private fun resetMessageTimeout() {
    messageTimeoutTimer?.dispose()
    messageTimeoutTimer = Completable.timer(25, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.newThread())
        .subscribeBy {
          reportNoMessagesReceived()
        }
    messageTimeoutTimer?.let {
      addDisposable(it)
    }
  }

  /**
   * Periodically sends the heartbeat message every 25 seconds
   */
  private fun startHeartbeat() {
    // Heartbeats are scheduled only if a socket exists at this moment; the interval does not
    // recheck it on later ticks.
    val socket = socket
    if (socket != null) {
      addDisposable(
          Observable.interval(25, TimeUnit.SECONDS)
              .subscribeOn(Schedulers.newThread())
              .subscribeBy {
                // Every heartbeat starts a 5 second ack timer, before it is sent, so that an ack
                // that comes at once finds it. A "phoenix" ack in onMessage disposes it before it
                // fires. Otherwise the socket is reset and a reconnect is scheduled.
                heartbeatTimer = Completable.timer(5, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .subscribeBy {
                      // We should have received a heartbeat message from the server
                      // on the socket, but it timed out. Thus we disconnect from it
                      // and initiate reconnection
                      reportNoHeartbeatReceived()
                      nuke()
                      scheduleReconnect()
                    }
                heartbeatTimer?.run { addDisposable(this) }

                // Heartbeats messages are sent to "phoenix" topic
                sendMessage(RealtimeMessage("phoenix", "heartbeat", EmptyPayload()))
              }
      )
    }
  }

  private fun reportNoMessagesReceived() {
    NamedAnalyticsEvent.EMPTY.create(
        eventName = "ws_no_messages_received",
        params = mapOf("period" to 25L)
    ).let { analyticsService.run { setUserProperty(it) } }
  }

  private fun reportNoHeartbeatReceived() {
    NamedAnalyticsEvent.EMPTY.create(
        eventName = "ws_no_heartbeat_received",
        params = mapOf("period" to 30L)
    ).let { analyticsService.run { setUserProperty(it) } }
  }

  override fun connect() {
    // Returning early while a socket exists stops repeated calls from adding a second
    // session-state subscription.
    if (socket != null) return

    addDisposable(
        authManager.interactor.observeSessionState(false)
            .asObservable()
            .subscribeOn(Schedulers.newThread())
            .distinctUntilChanged()
            .flatMapSingle { refreshSessionIfValid(it) }
            .subscribeBy {
              // A Valid state, after its refresh attempt, opens the socket via the base class; any
              // other state disconnects.
              when (it) {
                is SessionState.Valid -> super.connect()
                else -> disconnect()
              }
            }
    )
  }

  override fun fetchUrl(): Single<String> {
    // All three sources must succeed; a null access token makes the !! throw, so the Single errors
    // and no URL is produced.
    return Single.zip(
        rxSingle { authManager.interactor.getUser() },
        rxSingle { authManager.interactor.getAccessToken()!! },
        environmentManager.run {
          rxSingle { getEnvironmentBySelectedOrByBuildType() }
        },
        ::combineNodeUrlParts
    ).map { buildNodeUrl(it) }
  }

  override fun onFailure(socket: WebSocket, throwable: Throwable, response: Response?) {
    // A 403 from the handshake triggers a token refresh, and the base class still handles the
    // failure afterwards. Refresh errors are only logged here.
    if (response != null && response.code == 403) {
      addDisposable(
          rxSingle {
            authManager.interactor.refreshAccessToken()
          }
              .ignoreElement()
              .subscribe({}, { Logger2.e(it) })
      )
    }
    super.onFailure(socket, throwable, response)
  }

  @Throws(ParseException::class)
  override fun onMessage(socket: WebSocket, data: String) {
    // The base class receives the raw data before any parsing happens here.
    super.onMessage(socket, data)
    // Parse failures are logged and then rethrown to the caller.
    val message = try {
      jsonParser.fromJson(data, RealtimeMessage::class.java)
    } catch (e: Exception) {
      Logger2.e(e)
      throw e
    }
    // The same payload is parsed again, this time into the typed event used for dispatch.
    val event = try {
      jsonParser.fromJson(data, RealtimeEvent::class.java)
    } catch (e: Exception) {
      Logger2.e(e)
      throw e
    }

    // "phoenix" acks answer heartbeats: they cancel the ack timer and return without resetting the
    // silence watchdog, while any other ack publishes Connected(true).
    if (event is RealtimeEvent.PeerAcknowledged) {
      if (event.topicName == "phoenix") {
        // Ack message from server, clear heartbeat timer here
        heartbeatTimer?.dispose()
        return
      } else {
        publishState(RealTimeWebSocketState.Connected(true))
      }
    } else {
      // Every listener registered under the message's event name gets the event together with the
      // message's topic.
      getListeners(message.event).forEach {
        it.onEvent(event, message.event, message.topic)
      }
    }
    resetMessageTimeout()
  }

  override fun onOpen(socket: WebSocket, response: Response) {
    // The base onOpen runs first; then heartbeats start and the user topic is joined.
    super.onOpen(socket, response)
    startHeartbeat()
    joinUserTopic()
  }

  companion object
}
