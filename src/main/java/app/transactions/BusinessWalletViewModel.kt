/*
 * Exposes, as read-only LiveData, whether the user has a business wallet. Loading starts when the
 * view model is constructed. Results are moved to the main thread and stored, and errors go to the
 * base failure handler with a resubscribe as the retry.
 */
package app.transactions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.wallet8.GetHasBusinessWalletUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

class BusinessWalletViewModel constructor(
    private val hasBusinessWalletUseCase: GetHasBusinessWalletUseCase
) : BaseViewModel2() {

    private val hasBusinessWalletLiveData = MutableLiveData<Boolean>()
    /**
     * Observers get only the read-only view; only postBusinessWallet writes the value.
     */
    val hasBusinessWallet = hasBusinessWalletLiveData as LiveData<Boolean>

    init {
        observeBusinessWallet()
    }

    private fun observeBusinessWallet() {
        hasBusinessWalletUseCase.hasBusinessWallet(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { postBusinessWallet(it) },
                { onWalletError(it) }
            )
            .addTo(disposables)
    }

    private fun postBusinessWallet(value: Boolean) {
        // setValue is usable here because observeOn has already switched delivery to the main
        // thread.
        hasBusinessWalletLiveData.setValue(value)
    }

    // On failure, retry loading through the base failure handler
    private fun onWalletError(error: Throwable) {
        handleFailure(error) { observeBusinessWallet() }
    }
}
