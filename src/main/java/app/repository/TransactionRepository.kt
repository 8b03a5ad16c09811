/*
 * Declares transaction lookups, paged by page number for an owner msisdn, plus a pending top-up
 * read. It also has a save method and a stream for transaction notifications, and another pair for
 * cashback notifications.
 */
package app.repository

import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.transaction.CashbackNotification
import com.gartara.domain.entity.transaction.PendingTopUp
import com.gartara.domain.entity.transaction.Transaction
import com.gartara.domain.entity.transaction.TransactionNotification
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface TransactionRepository {
    /**
     * getWalletTransactions narrows the results to one wallet, while getTransactions takes only
     * the owner and the page.
     */
    fun getWalletTransactions(walletId: String, ownerMsisdn: String, page: Int): Single<PaginationObject<Transaction>>
    fun getTransactions(ownerMsisdn: String, page: Int): Single<PaginationObject<Transaction>>
    fun getPendingTopUp(): Single<PendingTopUp>

    fun observeTransactionNotifications(): Observable<TransactionNotification>
    fun observeCashbackNotifications(): Observable<CashbackNotification>

    /**
     * Both save methods return a Completable, while the matching observe methods emit the
     * notifications.
     */
    fun saveCashbackNotification(cashbackNotification: CashbackNotification): Completable
    fun saveTransactionNotification(transactionNotification: TransactionNotification): Completable

    fun clearTransactions(): Completable
}
