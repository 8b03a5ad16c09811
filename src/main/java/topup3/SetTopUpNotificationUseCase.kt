/*
 * Converts a top-up notification to its legacy form and marks it notified through the wallet
 * interactor, in a coroutine started for each subscription.
 */
package topup3

import app.wallet10.WalletDependencies
import com.gartara.domain.entity.topup.TopUpNotification
import io.reactivex.Completable
import kotlinx.coroutines.rx2.rxCompletable

class SetTopUpNotificationUseCase(private val legacyBridgeManager: WalletDependencies) {

    fun setNotification(notification: TopUpNotification): Completable = rxCompletable {
        legacyBridgeManager.interactor.markTopUpNotified(notification.toLegacyNotification())
    }
}
