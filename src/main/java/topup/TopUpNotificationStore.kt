/*
 * Holds the latest top-up notification in a BehaviorSubject that publish feeds and observers read.
 * reset completes the current subject, which ends existing streams, and installs a fresh one.
 * Observers that subscribed before a reset do not see anything published after it.
 */
package topup

import com.gartara.domain.entity.topup.TopUpNotification
import com.gartara.domain.entity.topup.TopUpState
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import logging.Logger2 as Logger

class TopUpNotificationStore {

    lateinit var notificationSubject: BehaviorSubject<TopUpNotification>

    init {
        reset()
    }

    /**
     * Every subscriber first receives ENABLED, then the subject's current value if it has one.
     * distinctUntilChanged drops that value when it equals ENABLED.
     */
    fun observeNotifications(): Observable<TopUpNotification> {
        return notificationSubject
                .startWith(TopUpNotification(TopUpState.ENABLED))
                .distinctUntilChanged()
    }

    fun reset() {
        if (this::notificationSubject.isInitialized) {
            notificationSubject.onComplete()
        }

        notificationSubject = BehaviorSubject.create<TopUpNotification>()
    }

    fun publish(notification: TopUpNotification) {
        // On a fresh subject the value is null, so the first publish always goes through. A repeat
        // of the last value is dropped.
        if (notificationSubject.value == notification) {
            return
        }

        Logger.debug("New top up notification: " + notification)
        notificationSubject.onNext(notification)
    }
}
