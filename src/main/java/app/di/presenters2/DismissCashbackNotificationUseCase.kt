package app.di.presenters2

import app.repository.TransactionRepository
import com.gartara.domain.entity.transaction.CashbackNotification
import io.reactivex.Completable

/**
 * Hands a received cashback to the repository, which passes it on to the cashback observers.
 */
class DismissCashbackNotificationUseCase(
    private val transactionRepository: TransactionRepository
) {

    data class CashbackNotificationParams(val cashbackNotification: CashbackNotification)

    fun dismissNotification(params: CashbackNotificationParams): Completable =
        transactionRepository.saveCashbackNotification(params.cashbackNotification)
}
