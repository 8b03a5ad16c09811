/*
 * Creates the wallet PIN by passing the new and confirmation PIN to ChangePinUseCase, and signals
 * success through pinCreated. Loading is switched on at subscription and off on success. A failure
 * goes to handleFailure with a lambda that calls createPin again with the same arguments.
 */
package app.di.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.di.factory2.ChangePinUseCase
import app.di.factory2.PinChangeRequest
import com.gartara.domain.entity.configuration.FeatureName
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class CreateWalletPinViewModel(
    private val createOrChangeVirtualWalletPinUseCase: ChangePinUseCase,
) : BaseViewModel2() {

    /**
     * Unit carries no data; each emission only tells observers that the PIN was created.
     */
    private val pinCreatedSource = MutableLiveData<Unit>()
    val pinCreated: LiveData<Unit> = pinCreatedSource

    fun createPin(newPin: String, confirmPin: String, featureName: FeatureName?) {
        // Both PIN values are passed on unchanged; this view model does not compare them itself.
        createOrChangeVirtualWalletPinUseCase.changePin(
            PinChangeRequest(
                newPin = newPin,
                confirmPin = confirmPin,
            ),
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { setLoading(true) }
            .subscribe(
                {
                    setLoading(false)
                    pinCreatedSource.postValue(Unit)
                },
                { e -> handleFailure(e) { createPin(newPin, confirmPin, featureName) } },
            )
            .addTo(disposables)
    }
}
