/*
 * Sends stats-changed signals through a replaceable PublishSubject. Observers get only events
 * emitted after they subscribe and before the next resetSubject.
 */
package repositories

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class UserStatsNotifier {
    private lateinit var statsSubject: PublishSubject<Unit>

    init {
        resetSubject()
    }

    fun emitStatsChanged() {
        statsSubject.onNext(Unit)
    }

    fun getStatsObservable(): Observable<Unit> = statsSubject

    fun resetSubject() {
        statsSubject = PublishSubject.create()
    }
}
