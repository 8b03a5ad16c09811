/*
 * Starts two wallet requests as soon as the view model is built. The remote load retries without
 * limit, drives the loading flag and keeps only its completion. The wallet shown in wallets comes
 * from a separate one-shot suspend call to the bridge interactor. Each error path gives
 * handleFailure a lambda that reruns its own request.
 */
package app.transactions3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.account2.UserWallet
import app.wallet10.WalletDependencies
import app.wallet8.GetRemoteWalletsUseCase
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.rx2.rxSingle
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit

class PersonalTransactionsViewModel(
    private val legacyBridgeManager: WalletDependencies,
    private val getRemoteWalletsUseCase: GetRemoteWalletsUseCase
) : BaseViewModel2() {

    private val walletsState = MutableLiveData<UserWallet>()
    val wallets : LiveData<UserWallet> = walletsState

    init {
        // The two calls start here without waiting on each other, so the wallet may be posted
        // before or after the remote load finishes.
        loadRemoteWallets()
        getWalletsUpdates()
    }

    private fun loadRemoteWallets() {
        getRemoteWalletsUseCase.getRemoteWallets(Unit)
            .retryWhen(this::delayRetry)
            .ignoreElement()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(this::setLoadingStarted)
            .doAfterTerminate(this::setLoadingFinished)
            .subscribe(this::onRemoteWalletsLoaded, this::onRemoteWalletsError)
            .addTo(disposables)
    }

    // Each failure is retried after a two second delay.
    private fun delayRetry(flowable: Flowable<Throwable>): Publisher<Throwable> {
        // Each error arrives as an item and triggers a resubscription once delayed. This stream
        // never errors itself, so retries never stop.
        return flowable.delay(2000L, TimeUnit.MILLISECONDS)
    }

    private fun setLoadingStarted(disposable: Disposable) {
        setLoading(true)
    }

    private fun setLoadingFinished() {
        setLoading(false)
    }

    private fun onRemoteWalletsLoaded() {

    }

    private fun onRemoteWalletsError(error: Throwable) {
        handleFailure(error) { loadRemoteWallets() }
    }


    private fun getWalletsUpdates() {
        // rxSingle runs the suspend call in a coroutine, on Dispatchers.Default because no context
        // is given, and emits its one result or error.
        rxSingle { legacyBridgeManager.interactor.getUserWallet() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::postWalletsUpdate, this::onWalletsUpdateError)
            .addTo(disposables)
    }

    private fun postWalletsUpdate(wallet: UserWallet) {
        walletsState.setValue(wallet)
    }

    private fun onWalletsUpdateError(error: Throwable) {
        handleFailure(error) { getWalletsUpdates() }
    }
}
