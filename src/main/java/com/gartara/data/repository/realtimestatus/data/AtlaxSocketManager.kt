/*
 * Keeps a web socket to the Atlax node open only while the auth session is valid, with a URL built
 * from the selected environment and the current access token. connect watches session state: a
 * valid state first refreshes the token, ignoring errors, then calls the base connect, and any
 * other state disconnects. onOpen starts a timed heartbeat and a user lookup, and onFailure
 * schedules a token refresh on a 403 before the base class handles the failure. Subscriptions are
 * registered through the base class's addDisposable.
 */
package com.gartara.data.repository.realtimestatus.data

import analytics.CompositeAnalyticsProvider
import android.net.Uri
import app.config2.SbEnvironment
import app.di.injection.RealtimeWebSocketClient
import com.gartara.auth_api.AuthManager
import com.gartara.auth_api.domain.SessionState
import com.gartara.auth_api.domain.User
import com.gartara.data.entity.realtimestatus.EmptyPayload
import com.gartara.data.entity.realtimestatus.RealtimeMessageAtlax
import core.EnvironmentManager
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.rxSingle
import logging.Logger2
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.WebSocket

/**
 * Connection to the Atlax node over a web socket, using RxJava.
 */
class AtlaxSocketManager(
    httpClient: OkHttpClient,
    private val authManager: AuthManager,
    private val analyticsService: CompositeAnalyticsProvider,
    private val environmentManager: EnvironmentManager,
) : RealtimeWebSocketClient(httpClient) {

    /**
     * Holds the timeout timer of the most recent heartbeat; each tick overwrites it, so a
     * successful send can only dispose the newest timer.
     */
    private var heartbeatDisposable: Disposable? = null

    companion object {
        /**
         * Both values are seconds.
         */
        private const val HEARTBEAT_INTERVAL = 30L
        private const val HEARTBEAT_MEASUREMENT = 10L
    }

    override fun connect() {
        // Only the socket's presence is checked, so a call while no socket exists adds another
        // session subscription.
        if (getWebSocket() != null) return

        // distinctUntilChanged keeps a repeated identical session state from triggering another
        // connect or disconnect.
        addDisposable(
            authManager.interactor
                .observeSessionState(false)
                .asObservable()
                .subscribeOn(Schedulers.newThread())
                .distinctUntilChanged()
                .flatMapSingle { sessionState ->
                    if (sessionState is SessionState.Valid) {
                        // Refresh failures are turned into completion, so the Valid state still
                        // reaches onNext and connect proceeds with whatever token getAccessToken
                        // later returns.
                        rxSingle { authManager.interactor.refreshAccessToken() }
                            .ignoreElement()
                            .onErrorComplete()
                            .toSingleDefault(sessionState)
                    }
                    else Single.just(sessionState)
                }
                .subscribeBy(
                    onNext = { sessionState ->
                        when (sessionState) {
                            is SessionState.Valid -> { super.connect() }
                            else -> disconnect()
                        }
                    },
                )
        )
    }

    override fun getUrl(): Single<String> {
        // The three lookups are zipped into one Single; if any fails, for example getAccessToken
        // returning null so !! throws, the URL Single errors and nothing is combined.
        return Single.zip(
            rxSingle { authManager.interactor.getUser() },
            rxSingle { authManager.interactor.getAccessToken()!! },
            rxSingle { environmentManager.getEnvironmentBySelectedOrByBuildType() },
            ::combineNodeInfo
        ).map(::buildNodeUrl)
    }

    override fun onFailure(
        webSocket: WebSocket,
        t: Throwable,
        response: Response?
    ) {
        // If 403, refresh the access token
        if (response != null && response.code == 403) {
            // On a 403 the token is refreshed and then read back, so the next attempt builds its
            // URL with the new token. Any error from this chain is only logged here.
            addDisposable(
                rxSingle { authManager.interactor.refreshAccessToken() }
                    .subscribeOn(Schedulers.io())
                    .flatMap(::refreshAccessTokenSingle)
                    .ignoreElement()
                    .subscribe({}, { Logger2.e(it) })
            )
        }

        // The refresh above is only scheduled, not awaited, so base failure handling runs at once
        // and may retry before the new token is stored.
        super.onFailure(webSocket, t, response)
    }

    override fun onOpen(
        webSocket: WebSocket,
        response: Response
    ) {
        // startHeartbeat only arms when getWebSocket() is non-null, so it runs after the base open
        // handling.
        super.onOpen(webSocket, response)

        startHeartbeat()
        joinUserTopic()
    }

    /**
     * Sends a phx_join on the room topic; id 42 with customer c1 gives topic room:livestatus::42
     * and payload {customer_id: c1}.
     */
    fun joinLivestatusRoom(id: String, customerId: String) {
        sendMessage(
            RealtimeMessageAtlax(
                topic = "room:livestatus::$id",
                event = "phx_join",
                payload = mapOf("customer_id" to customerId)
            )
        )
    }

    private fun combineNodeInfo(
        user: User,
        token: String,
        environment: SbEnvironment
    ) = Triple(user, token, environment)

    private fun buildNodeUrl(
        data: Triple<User, String, SbEnvironment>
    ): String {
        val (user, token, environment) = data

        // Returns the environment's Atlax socket URL with a token query parameter appended;
        // Uri.Builder percent-encodes the token and keeps any query the URL already has.
        return Uri.parse(environment.webSocketAtlaxUrl)
            .buildUpon()
            .appendQueryParameter("token", token)
            .build()
            .toString()
    }

    private fun joinUserTopic() {
        // The user is fetched and discarded; only a failure has an effect, and it is logged.
        addDisposable(
            rxSingle { authManager.interactor.getUser() }
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                    onError = { Logger2.e(it) },
                    onSuccess = {}
                )
        )
    }

    private fun refreshAccessTokenSingle(token: String): Single<String> {
        // Reads the stored token back from the interactor rather than using the argument, so the
        // value comes from after the refresh completed.
        return rxSingle { authManager.interactor.getAccessToken()!! }
    }

    /**
     * Each 30-second tick arms a 10-second timer, then sends a heartbeat. If the timer fires before
     * a send succeeds and disposes it, the socket is reset and a reconnect is scheduled.
     * Heartbeats stop only when the disposables added here are cleared.
     */
    private fun startHeartbeat() {
        // With no socket nothing is scheduled, and no later call here retries.
        if (getWebSocket() != null) {
            // interval first emits after 30 seconds, so ticks land at 30, 60, 90 s; the timer
            // armed at 30 fires at 40 unless that tick's send succeeds first.
            addDisposable(
                Observable
                    .interval(HEARTBEAT_INTERVAL, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .subscribeBy(
                        onNext = {
                            // Without a heartbeat reply in time, the connection is reset
                            heartbeatDisposable = Completable
                                .timer(HEARTBEAT_MEASUREMENT, TimeUnit.SECONDS)
                                .subscribeOn(Schedulers.newThread())
                                .subscribeBy(
                                    onComplete = {
                                        nuke()
                                        reconnect()
                                    }
                                )

                            addDisposable(
                                sendMessage(
                                    RealtimeMessageAtlax(
                                        "phoenix",
                                        "heartbeat",
                                        EmptyPayload()
                                    )
                                ).subscribeBy(
                                    onSuccess = { heartbeatDisposable?.dispose() }
                                )
                            )
                        }
                    )
            )
        }
    }
}
