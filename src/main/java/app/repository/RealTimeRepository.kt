/*
 * Defines the real-time connection contract: websocket state, update ticks and ride changes as
 * streams, plus connect and clear.
 */
package app.repository

import com.gartara.domain.entity.realtimestatus.RealTimeWebSocketState
import com.gartara.domain.entity.ride.Service

import io.reactivex.Completable
import io.reactivex.Observable

interface RealTimeRepository {

    fun observeState(): Observable<RealTimeWebSocketState>

    fun observeUpdates(): Observable<Unit>

    fun connect(url: String, phoneNumber: String)

    fun observeRide(): Observable<Service.Ride>

    fun clear(): Completable
}
