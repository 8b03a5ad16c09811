/*
 * Keeps a LiveData of credit and business wallet balances for a wallet screen. Creating the view
 * model starts a remote wallet fetch that retries itself, and a subscription to wallet updates.
 * The fetch drives only the loading flag and throws its data away, so balances reach getBalances
 * only through the update stream. Each update after the first is reduced to one credit and one
 * business wallet.
 */
package app.injection.fragment

import androidx.lifecycle.LiveData
import app.base.BaseViewModel2
import app.wallet8.GetRemoteWalletsUseCase
import app.wallet8.GetWalletUpdatesUseCase
import com.gartara.domain.entity.wallet.Wallet
import com.gartara.domain.entity.wallet.WalletType
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit
import androidx.lifecycle.MutableLiveData

class WalletBalancesViewModel(
        private val getWalletUpdatesUseCase: GetWalletUpdatesUseCase,
        private val getRemoteWalletsUseCase: GetRemoteWalletsUseCase
) : BaseViewModel2() {

    private val balancesEvent = MutableLiveData<WalletBalances>()
    private val balances = balancesEvent as LiveData<WalletBalances>

    init {
        // Both start in init, so the subscriptions begin as soon as the view model is built.
        fetchRemoteWallets()
        observeWalletUpdates()
    }

    fun getBalances(): LiveData<WalletBalances> {
        return balances
    }

    private fun fetchRemoteWallets() {
        // ignoreElement drops the fetched wallets and keeps only success or error.
        val disposable = getRemoteWalletsUseCase.getRemoteWallets(Unit)
                .retryWhen { this.delayRetry(it) }
                .ignoreElement()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoading() }
                .doAfterTerminate { hideLoading() }
                .subscribe(
                        { onRemoteFetched() },
                        { onFetchFailed(it) })
        disposable.addTo(disposables)
    }

    // Retries the remote fetch two seconds after each failure.
    private fun delayRetry(flowable: Flowable<Throwable>): Publisher<Throwable> {
        // There is no attempt limit: each error is delayed and sent back, which resubscribes the
        // fetch for as long as it keeps failing.
        return flowable.delay(2_000, TimeUnit.MILLISECONDS)
    }

    private fun showLoading() {
        setLoading(true)
    }

    private fun hideLoading() {
        setLoading(false)
    }

    /**
     * Nothing is published here; loading is already cleared by doAfterTerminate.
     */
    private fun onRemoteFetched() {}

    private fun onFetchFailed(error: Throwable) {
        handleFailure(error) { this.fetchRemoteWallets() }
    }

    private fun observeWalletUpdates() {
        // The first emitted wallet list is skipped; only later emissions reach updateBalances.
        val disposable = getWalletUpdatesUseCase.getWalletUpdates(Unit)
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ updateBalances(it) }, { onObserveFailed(it) })
        disposable.addTo(disposables)
    }

    private fun updateBalances(wallets: List<Wallet>) {
        // first throws NoSuchElementException if the list lacks this wallet type; RxJava sends an
        // exception thrown in onNext to onObserveFailed, which resubscribes.
        val credit = wallets.first { it.walletType == WalletType.CREDIT }
        val business = wallets.first { it.walletType == WalletType.BUSINESS }
        // setValue is allowed because observeOn has moved delivery to the main thread.
        balancesEvent.setValue(WalletBalances(
                credit.balance, credit.currency, business.balance, business.currency,
                credit.blockedBalance, business.blockedBalance
        ))
    }

    private fun onObserveFailed(error: Throwable) {
        handleFailure(error) { this.observeWalletUpdates() }
    }
}
