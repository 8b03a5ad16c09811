/*
 * Declares the web socket lifecycle: connect and disconnect as Completables, a one-shot connected
 * check, and a stream of socket states.
 */
package app.repository

import com.gartara.domain.entity.realtimestatus.RealTimeWebSocketState
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface RealTimeStatusRepository {

    fun connectWebSocket(): Completable

    fun disconnectWebSocket(): Completable

    fun isConnected(): Single<Boolean>

    fun observeSocketState(): Observable<RealTimeWebSocketState>

}
