/*
 * Broadcasts withdraw statuses to current subscribers through a replaceable PublishSubject.
 */
package app.pay.data

import com.gartara.domain.entity.withdraw.WithdrawStatus
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class WithdrawStatusPublisher {

    private lateinit var subject: PublishSubject<WithdrawStatus>

    init {
        resetSubject()
    }

    fun observeStatus(): Observable<WithdrawStatus> = subject

    fun resetSubject() {
        // Completes the old subject first so its subscribers finish; later statuses reach only
        // those who call observeStatus again.
        if (::subject.isInitialized) subject.onComplete()
        subject = PublishSubject.create()
    }

    fun publishStatus(status: WithdrawStatus) {
        subject.onNext(status)
    }
}
