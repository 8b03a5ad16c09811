/*
 * Exposes to the UI whether the user has a business wallet, as LiveData. fetchHasBusinessWallet
 * subscribes to the use case, delivers each result on the Android main thread into the private
 * mutable holder, and adds the subscription to the base class disposables.
 */
package app.resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.wallet8.GetHasBusinessWalletUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

class BusinessWalletViewModel(
  private val hasBusinessWalletUseCase: GetHasBusinessWalletUseCase
) : BaseViewModel2() {

  private val mutableHasBusinessWallet: MutableLiveData<Boolean> = MutableLiveData()
  private val hasBusinessWallet: LiveData<Boolean> = mutableHasBusinessWallet

  private fun postHasBusinessWallet(hasBusinessWallet: Boolean) {
    // Assigning value directly works because the subscription observes on the main thread, and
    // LiveData.setValue must be called from the main thread.
    mutableHasBusinessWallet.value = hasBusinessWallet
  }

  private fun handleFailureWithRetry(throwable: Throwable) {
    // The lambda given to handleFailure calls fetchHasBusinessWallet again, so a retry starts a
    // new subscription.
    handleFailure(throwable) { fetchHasBusinessWallet() }
  }

  fun fetchHasBusinessWallet() {
    with(hasBusinessWalletUseCase.hasBusinessWallet(Unit)) {
      observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          { postHasBusinessWallet(it) },
          { handleFailureWithRetry(it) }
        ).addTo(disposables)
    }
  }

  fun getHasBusinessWallet(): LiveData<Boolean> {
    return hasBusinessWallet
  }
}
