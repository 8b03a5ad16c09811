package app.di.presenters2

import app.repository.TransactionRepository
import com.gartara.domain.entity.transaction.TransactionNotification
import io.reactivex.Completable

/**
 * Hands a transaction notification to the repository, which passes it on to its observers.
 */
class SaveTransactionNotificationUseCase(
    private val transactionRepository: TransactionRepository
) {
    fun saveNotification(notification: TransactionNotification): Completable =
        transactionRepository.saveTransactionNotification(notification)
}
