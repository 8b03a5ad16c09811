package app.di.presenters2

import app.repository.TransactionRepository
import app.wallet8.GetRemoteWalletsUseCase
import com.gartara.domain.entity.transaction.TransactionNotification
import io.reactivex.Observable

/**
 * Passes on each transaction notification the app receives, once the wallets have been fetched
 * again so that balances shown next to it are current. A failed wallet fetch still lets the
 * notification through.
 */
class TransactionNotificationsUseCase(
    private val transactionRepository: TransactionRepository,
    private val getRemoteWalletsUseCase: GetRemoteWalletsUseCase
) {

    fun observeNotifications(params: Unit): Observable<TransactionNotification> =
        transactionRepository.observeTransactionNotifications()
            .concatMapSingle { notification ->
                getRemoteWalletsUseCase.getRemoteWallets(Unit)
                    .map { notification }
                    .onErrorReturnItem(notification)
            }
}
