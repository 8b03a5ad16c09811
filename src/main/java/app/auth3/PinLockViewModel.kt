/*
 * Loads the locally stored user once, when the view model is created, and publishes whether that
 * user is protected by a PIN. A failed load goes to handleFailure with a retry that runs the same
 * load again.
 */
package app.auth3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.user.GetLocalUserUseCase
import com.gartara.auth_api.domain.User
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

class PinLockViewModel(
        private val getLocalUserUseCase: GetLocalUserUseCase
) : BaseViewModel2() {
    private val mutablePinProtected = MutableLiveData<Boolean>()
    val pinProtected: LiveData<Boolean> = mutablePinProtected

    init {
        loadLocalUser()
    }

    private fun loadLocalUser() {
        // The result is delivered on the main thread, which lets onUserLoaded set the value
        // directly. The subscription is added to disposables so it ends with the view model.
        getLocalUserUseCase.invoke(Unit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUserLoaded, this::onUserError)
                .addTo(disposables)
    }

    private fun onUserLoaded(user: User) {
        mutablePinProtected.value = user.protectedByPin
    }

    private fun onUserError(error: Throwable) {
        handleFailure(error, retryAction = {
            loadLocalUser()
        })
    }
}
