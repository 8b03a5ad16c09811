/*
 * Every 5 seconds, starting 5 seconds after subscription, requests a non-forced real-time status
 * and emits Unit. Errors become Unit, so one failed request does not end the interval.
 */
package app.deposit.inject

import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class PollRealtimeStatusUseCase(
    private val getRealTimeStatusUseCase: GetRealTimeStatusUseCase
) {

    fun buildObservable(params: Unit): Observable<Unit> =
        Observable.interval(5L, TimeUnit.SECONDS)
            .flatMapSingle {
                getRealTimeStatusUseCase.buildObservable(false.asForceUpdate())
                    .map { }
                    .onErrorResumeNext { Single.just(Unit) }
            }

    companion object
}
