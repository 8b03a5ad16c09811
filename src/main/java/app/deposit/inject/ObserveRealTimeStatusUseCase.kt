/*
 * Polls the real-time status while the socket is neither Dead nor valid; switchMap drops the
 * running poll whenever a new socket state arrives.
 */
package app.deposit.inject

import com.gartara.domain.entity.realtimestatus.RealTimeWebSocketState
import io.reactivex.Observable
import io.reactivex.functions.Predicate

class ObserveRealTimeStatusUseCase(
    private val observeWebSocketConnectionStatusUseCase: ObserveWebSocketConnectionStatusUseCase,
    private val pollRealtimeStatusUseCase: PollRealtimeStatusUseCase
) {

    fun buildObservable(params: Unit): Observable<Unit> {
        // For a Dead or valid state, one poll result still arrives before that poll ends.
        return observeWebSocketConnectionStatusUseCase.buildObservable(Unit)
                .switchMap { state ->
                    pollRealtimeStatusUseCase.buildObservable(Unit).takeUntil(Predicate {
                        // stop polling once the socket is dead or valid
                        state is RealTimeWebSocketState.Dead || state.isValid()
                    })
                }
    }
}
