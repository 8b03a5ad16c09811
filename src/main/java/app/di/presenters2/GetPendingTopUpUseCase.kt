package app.di.presenters2

import app.repository.TransactionRepository
import com.gartara.domain.entity.transaction.PendingTopUp
import io.reactivex.Single
import topup3.SetTopUpNotificationUseCase

/**
 * Asks whether the user has a wallet top-up still pending.
 */
class GetPendingTopUpUseCase(
    private val transactionRepository: TransactionRepository,
    private val setTopUpNotificationUseCase: SetTopUpNotificationUseCase
) {

    fun getPendingTopUp(params: Unit): Single<PendingTopUp> =
        transactionRepository.getPendingTopUp()
}
