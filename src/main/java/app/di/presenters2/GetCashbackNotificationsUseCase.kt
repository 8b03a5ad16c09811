/*
 * Hands out the repository's cashback notification stream unchanged. The Unit parameter carries
 * nothing and is ignored.
 */
package app.di.presenters2

import app.repository.TransactionRepository
import com.gartara.domain.entity.transaction.CashbackNotification
import io.reactivex.Observable

/**
 * Passes on each cashback notification the app receives.
 */
class GetCashbackNotificationsUseCase(
    private val transactionRepository: TransactionRepository
) {

    fun observeCashbackNotifications(params: Unit): Observable<CashbackNotification> =
        transactionRepository.observeCashbackNotifications()
}
