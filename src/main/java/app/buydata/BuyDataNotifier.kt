/*
 * Handles buy-data callbacks: a successful purchase starts a user sync on the IO scheduler, while
 * failures do nothing.
 */
package app.buydata

import com.gartara.buydata_api.BuyDataAppCommunicationChannel
import app.user.UserSyncUseCase
import io.reactivex.schedulers.Schedulers

class BuyDataNotifier(private val notifyNewServiceUpdateUseCase: UserSyncUseCase): BuyDataAppCommunicationChannel {

    override fun notifyPurchaseFailure() {

    }

    override fun notifyPurchaseSuccess() {
        // Both handlers are empty, so the sync's result and errors are ignored and the returned
        // Disposable is not kept.
        notifyNewServiceUpdateUseCase.invoke(Unit).subscribeOn(Schedulers.io()).subscribe({}, {})
    }
}
