/*
 * Links wallet top-up requests, a shared notification store and realtime socket events.
 * Construction registers the instance for two socket event names. Matching message events become
 * domain notifications and go through deleteTopUpNotification on the io scheduler, with errors
 * dropped. requestTopUp publishes PENDING once the remote request completes, and observers read
 * the store's stream. A final-status notification also triggers a remote acknowledgement after it
 * is published.
 */
package app.topup

import app.di.injection.RealtimeSocketListener
import app.realtime2.RealtimeEventListener
import app.repository.TopUpRepository as WalletTopUpRepository
import app.wallet10.WalletDependencies
import com.gartara.data.entity.realtimestatus.RealtimeEvent
import com.gartara.data.entity.realtimestatus.RealtimeMessageWrapper
import com.gartara.data.entity.topup.response.TopUpNotificationResponse
import com.gartara.domain.entity.topup.TopUpNotification
import com.gartara.domain.entity.topup.TopUpState
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import topup.TopUpNotificationStore
import topup.TopUpRemoteDataSource

class TopUpRepository(
        private val topUpRemoteDataSource: TopUpRemoteDataSource,
        private val topUpUpdatesNotificator: TopUpNotificationStore,
        private val legacyBridgeManager: WalletDependencies,
        webSocketManager: RealtimeSocketListener
) : WalletTopUpRepository, RealtimeEventListener {

    //region Initializer blocks
    init {
        // These two names must match the ones onEvent checks, or events will be registered but
        // ignored.
        webSocketManager.addListener("wallets:top_up_notification_updated", this)
        webSocketManager.addListener("wallets:top_up_transaction_updated", this)
    }
    //endregion

    //region RealtimeEventListener methods
    override fun onEvent(event: RealtimeEvent, eventName: String, topicName: String) {
        // Other event names and non-message events fall through and are ignored.
        if (eventName == "wallets:top_up_transaction_updated" || eventName == "wallets:top_up_notification_updated") {
            when (event) {
                is RealtimeEvent.Message<*> -> {
                    // This is fire-and-forget: the disposable is not kept, and onErrorComplete
                    // swallows failures from publishing or acknowledging.
                    deleteTopUpNotification(
                            (event.content as RealtimeMessageWrapper<TopUpNotificationResponse>
                                    ).payload.toDomain()
                    )
                            .subscribeOn(Schedulers.io())
                            .onErrorComplete()
                            .subscribe()
                }
                else -> Unit
            }
        }
    }
    //endregion

    //region WalletTopUpRepository methods
    override fun clearPendingTopUp(): Completable =
            Completable.fromAction {
                // fromAction defers the reset until subscription, so nothing is cleared if the
                // Completable is never subscribed.
                topUpUpdatesNotificator.reset()
            }

    /**
     * PENDING is published only after the remote call completes; if the request errors, nothing is
     * published.
     */
    override fun requestTopUp(amount: String, phone: String): Completable =
            topUpRemoteDataSource.requestTopUp(amount, phone)
                    .doOnComplete {
                        topUpUpdatesNotificator.publish(TopUpNotification(TopUpState.PENDING))
                    }

    override fun saveTopUpNotification(topUpNotification: TopUpNotification): Completable =
            Completable.fromAction {
                // Publishes the given notification.
                topUpUpdatesNotificator.publish(topUpNotification)
            }

    override fun observeTopUpNotifications(): Observable<TopUpNotification> =
            topUpUpdatesNotificator.observeNotifications()

    /**
     * The notification is always published first. A final-status notification then chains
     * acknowledgeTopUp, so the acknowledgement runs only if publishing succeeds; a non-final one
     * returns just the publish step.
     */
    override fun deleteTopUpNotification(topUpNotification: TopUpNotification) =
            Completable.fromAction {
                topUpUpdatesNotificator.publish(topUpNotification)
            }.run {
                if (topUpNotification.isFinalStatus) {
                    andThen(topUpRemoteDataSource.acknowledgeTopUp())
                }
                else {
                    this
                }
            }
    //endregion
}
