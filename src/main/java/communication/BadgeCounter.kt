/*
 * Holds a badge count in a BehaviorSubject, so each new observer gets the latest value. apply
 * works out each new value from an UpdateType. reset completes the current subject, which ends its
 * observers, and installs a new empty one.
 */
package communication

import app.communication2.UpdateType
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class BadgeCounter {

    lateinit var counterSubject: BehaviorSubject<Int>

    init {
        reset()
    }

    fun observeCounter(): Observable<Int> = counterSubject

    fun reset() {
        if (::counterSubject.isInitialized) {
            counterSubject.onComplete()
        }
        counterSubject = BehaviorSubject.create()
    }

    fun apply(updateType: UpdateType) {
        val subject = counterSubject
        val value = when (updateType) {
            is UpdateType.Count -> updateType.count
            // For example, with no value yet Cleared gives 1 and Empty gives 0; with 0, Empty
            // gives -1.
            UpdateType.Cleared -> (subject.value ?: 0) + 1
            UpdateType.Empty -> subject.value?.minus(1) ?: 0
        }
        subject.onNext(value)
    }
}
