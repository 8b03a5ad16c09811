/*
 * Gives subscribers a Unit signal stream. resetState completes the current subject and starts a
 * fresh one, so existing observers end and later emits reach only those who subscribe after the
 * reset.
 */
package app.di.promo

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class UserStateHolder {

    private lateinit var stateSubject: BehaviorSubject<Unit>

    init {
        resetState()
    }

    fun observeState(): Observable<Unit> {
        return stateSubject
    }

    fun resetState() {
        if (::stateSubject.isInitialized) {
            stateSubject.onComplete()
        }
        stateSubject = BehaviorSubject.create()
    }

    fun emitState() {
        stateSubject.onNext(Unit)
    }
}
