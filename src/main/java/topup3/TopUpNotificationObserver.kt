/*
 * Streams top-up notifications from the repository and can refresh remote wallets before passing
 * on a successful one, so observers see it only after the refresh finishes. The work is subscribed
 * on a new thread.
 */
package topup3

import app.repository.TopUpRepository
import app.wallet8.GetRemoteWalletsUseCase
import com.gartara.domain.entity.topup.TopUpNotification
import com.gartara.domain.entity.topup.TopUpState
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class TopUpNotificationObserver(
    private val topUpRepository: TopUpRepository,
    private val remoteWalletsUseCase: GetRemoteWalletsUseCase
) {

    fun observeNotifications(refreshFlags: RefreshFlags): Observable<TopUpNotification> =
        topUpRepository.observeTopUpNotifications()
            .flatMapSingle { fetchWalletsIfSuccessful(refreshFlags.needWalletRefresh, it) }.subscribeOn(
                Schedulers.newThread()
            )

    private fun fetchWalletsIfSuccessful(
        refreshWallets: Boolean,
        notification: TopUpNotification
    ): Single<TopUpNotification> {
        // For example, SUCCESS with needWalletRefresh true waits for getRemoteWallets, while
        // PENDING, or any status with the flag false, passes straight through.
        return if (notification.status == TopUpState.SUCCESS && refreshWallets) {
            remoteWalletsUseCase.getRemoteWallets(Unit).map { notification }
        } else {
            return Single.just(notification)
        }
    }
}
