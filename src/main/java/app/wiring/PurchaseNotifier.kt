package app.wiring

import app.user.UserSyncUseCase
import app.core3.AppCommunicationChannel
import io.reactivex.schedulers.Schedulers

class PurchaseNotifier(
    private val notifyUseCase: UserSyncUseCase,
) : AppCommunicationChannel {
    override fun notifyPurchaseSuccess() {
        // Fire-and-forget sync on the IO scheduler; the Disposable is dropped and errors
        // are ignored.
        notifyUseCase.invoke(Unit)
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { })
    }

    override fun notifyPurchaseFailure() {
        //no-op
    }
}
