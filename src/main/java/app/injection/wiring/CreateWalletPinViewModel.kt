/*
 * Sends a PIN change request built from a PIN, a balance string and an id, and turns loading on
 * when the request is subscribed. On success it turns loading off and emits Unit through
 * getPinCreated. A failure goes to handleFailure with a retry that resends the same three values.
 */
package app.injection.wiring

import androidx.lifecycle.LiveData
import app.base.BaseViewModel2
import app.di.factory2.ChangePinUseCase
import app.di.factory2.PinChangeRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.MutableLiveData

class CreateWalletPinViewModel(private val createOrChangeVirtualWalletPinUseCase: ChangePinUseCase) : BaseViewModel2() {
    private val pinCreatedEvent = MutableLiveData<Unit>()
    private val pinCreated = pinCreatedEvent as LiveData<Unit>

    fun createPin(pin: String, balance: String, id: String) {
        val params = PinChangeRequest(pin, balance, id)
        // No doAfterTerminate is chained, so loading is turned off in onPinCreated, on the success
        // path only.
        val disposable = createOrChangeVirtualWalletPinUseCase.changePin(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { showLoading() }
                .subscribe({ onPinCreated() }, { onPinCreateFailed(pin, balance, id, it) })
        disposable.addTo(disposables)
    }

    private fun showLoading() {
        setLoading(true)
    }

    private fun onPinCreated() {
        setLoading(false)
        // Emits Unit instead of a value, so observers react to the event alone.
        pinCreatedEvent.postValue(Unit)
    }

    private fun onPinCreateFailed(pin: String, balance: String, id: String, error: Throwable) {
        handleFailure(error) { createPin(pin, balance, id) }
    }

    fun getPinCreated(): LiveData<Unit> {
        return pinCreated
    }
}
