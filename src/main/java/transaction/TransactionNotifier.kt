/*
 * Publishes transaction and cashback notifications through two BehaviorSubjects, each exposed as
 * an Observable, and logs each emission. A new subscriber gets the latest item right away. reset
 * completes both subjects and swaps in fresh ones, so earlier subscribers finish and must read the
 * observable property again.
 */
package transaction

import com.gartara.domain.entity.transaction.CashbackNotification
import com.gartara.domain.entity.transaction.TransactionNotification
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import logging.Logger2

/**
 * Publishes the application's transaction and cashback notifications.
 */
class TransactionNotifier {

    lateinit var transactionSubject: BehaviorSubject<TransactionNotification>
    val transactionObservable: Observable<TransactionNotification>
        get() = this.transactionSubject

    lateinit var cashbackSubject: BehaviorSubject<CashbackNotification>
    val cashbackObservable: Observable<CashbackNotification>
        get() = this.cashbackSubject

    init {
        reset()
    }

    /**
     * Special reset states of push subject
     */
    fun reset() {
        // The isInitialized check is needed because init calls reset before either subject has
        // been assigned.
        if (this::transactionSubject.isInitialized) transactionSubject.onComplete()
        transactionSubject = BehaviorSubject.create()

        if (this::cashbackSubject.isInitialized) cashbackSubject.onComplete()
        cashbackSubject = BehaviorSubject.create()
    }

    /**
     * Emits a new cashback notification.
     */
    fun emitCashbackNotification(notification: CashbackNotification) {
        Logger2.d("New cashback notification: $notification")
        cashbackSubject.onNext(notification)
    }

    /**
     * Emits a new transaction notification.
     */
    fun emitTransactionNotification(notification: TransactionNotification) {
        Logger2.d("New transaction notification: $notification")
        transactionSubject.onNext(notification)
    }
}
