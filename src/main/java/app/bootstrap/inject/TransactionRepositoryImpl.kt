/*
 * Implements TransactionRepository by dividing work between two collaborators: transaction pages
 * and the pending top-up come from the remote data source, while notifications are pushed into and
 * observed from TransactionNotifier. The save and clear methods wrap notifier calls in
 * Completable.fromAction, so nothing is emitted or reset until the returned Completable is
 * subscribed. The observe methods return the notifier's streams directly, so their subscribers
 * receive what later save calls emit.
 */
package app.bootstrap.inject

import app.repository.TransactionRepository
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.transaction.CashbackNotification
import com.gartara.domain.entity.transaction.PendingTopUp
import com.gartara.domain.entity.transaction.Transaction
import com.gartara.domain.entity.transaction.TransactionNotification
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import transaction.TransactionNotifier
import transaction.TransactionRepositoryImpl as TransactionRemoteDataSource

class TransactionRepositoryImpl(
    private val remoteDataSource: TransactionRemoteDataSource,
    private val notificator: TransactionNotifier,
) : TransactionRepository {
    /**
     * The reset runs again on each subscription, and an exception it throws reaches the subscriber
     * as onError.
     */
    override fun clearTransactions(): Completable {
        return Completable.fromAction { notificator.reset() }
    }

    /**
     * ownerMsisdn is accepted but not forwarded; the remote call receives only the page.
     */
    override fun getTransactions(ownerMsisdn: String, page: Int): Single<PaginationObject<Transaction>> {
        return remoteDataSource.getTransactions(page)
    }

    override fun saveCashbackNotification(cashbackNotification: CashbackNotification): Completable {
        return Completable.fromAction { notificator.emitCashbackNotification(cashbackNotification) }
    }

    override fun observeTransactionNotifications(): Observable<TransactionNotification> {
        return notificator.transactionObservable
    }

    /**
     * Unlike getTransactions, this forwards the owner number along with the wallet id and page.
     */
    override fun getWalletTransactions(walletId: String, ownerMsisdn: String, page: Int): Single<PaginationObject<Transaction>> {
        return remoteDataSource.getWalletTransactions(walletId, ownerMsisdn, page)
    }

    override fun observeCashbackNotifications(): Observable<CashbackNotification> {
        return notificator.cashbackObservable
    }

    override fun saveTransactionNotification(transactionNotification: TransactionNotification): Completable {
        return Completable.fromAction { notificator.emitTransactionNotification(transactionNotification) }
    }

    override fun getPendingTopUp(): Single<PendingTopUp> {
        return remoteDataSource.getPendingTopUp()
    }

}
