/*
 * Adapts a realtime socket listener and a remote flag source to the realtime status gateway.
 * Connect and disconnect are wrapped in Completables that act only when subscribed, and socket
 * state is forwarded unchanged. isConnected reports whether the passenger websocket flag is
 * enabled, not the socket's own state.
 */
package realtimestatus

import app.flags.RemoteFlagSource
import app.injection.realtime.RealTimeStatusSource
import app.repository.RealTimeStatusRepository as RealTimeStatusGateway
import com.gartara.domain.entity.configuration.FeatureName
import com.gartara.domain.entity.realtimestatus.RealTimeWebSocketState
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import app.di.injection.RealtimeSocketListener

class RealTimeStatusRepository(
    private val socketManager: RealtimeSocketListener,
    private val remoteDataSource: RealTimeStatusSource,
    private val featureFlagManager: RemoteFlagSource
) : RealTimeStatusGateway {

    /**
     * fromAction defers the call, so nothing disconnects until subscription, and each subscription
     * calls disconnect again.
     */
    override fun disconnectWebSocket(): Completable =
        Completable.fromAction { disconnectSocket() }

    private fun disconnectSocket() {
        socketManager.disconnect()
    }

    /**
     * rxSingle runs the suspend flag lookup in a new coroutine for each subscriber.
     */
    override fun isConnected(): Single<Boolean> = rxSingle {
        featureFlagManager.isFlagEnabled(FeatureName.PASSENGER_WEBSOCKET.toString(), true)
    }

    override fun connectWebSocket(): Completable =
        Completable.fromAction { connectSocket() }

    private fun connectSocket() {
        socketManager.connect()
    }

    override fun observeSocketState(): Observable<RealTimeWebSocketState> =
        socketManager.observeState()
}
