/*
 * Exposes the repository's socket state stream unchanged for ObserveRealTimeStatusUseCase to
 * switch on; the Unit parameter is ignored.
 */
package app.deposit.inject

import app.repository.RealTimeStatusRepository
import com.gartara.domain.entity.realtimestatus.RealTimeWebSocketState
import io.reactivex.Observable

class ObserveWebSocketConnectionStatusUseCase(
    private val realTimeStatusRepository: RealTimeStatusRepository
) {

    fun buildObservable(params: Unit): Observable<RealTimeWebSocketState> =
        realTimeStatusRepository.observeSocketState()
}
