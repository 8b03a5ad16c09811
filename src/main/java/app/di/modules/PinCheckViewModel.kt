/*
 * Reads the locally stored user and publishes whether it is protected by a PIN through a LiveData
 * that screens can observe.
 */
package app.di.modules

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.user.GetLocalUserUseCase
import com.gartara.auth_api.domain.User
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

class PinCheckViewModel(
    private val getLocalUserUseCase: GetLocalUserUseCase
) : BaseViewModel2() {

    private val pinProtectedData = MutableLiveData<Boolean>()
    val pinProtected: LiveData<Boolean> = pinProtectedData

    fun checkPinProtection() {
        // Results are moved to the main thread before onUserLoaded runs, because LiveData setValue
        // must be called there; the subscription is added to disposables.
        getLocalUserUseCase(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ user ->
                onUserLoaded(user)
            }, { error ->
                onUserError(error)
            })
            .addTo(disposables)

    }

    private fun onUserLoaded(user: User) {
        pinProtectedData.setValue(user.protectedByPin)

    }

    private fun onUserError(e: Throwable) {
        // Errors go to handleFailure along with a lambda that runs the whole check again, so a
        // retry reloads the user from the start.
        handleFailure(e) {
            checkPinProtection()
        }
    }

}
