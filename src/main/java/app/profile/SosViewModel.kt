/*
 * Sends an SOS for a trip and exposes the returned string as sosResponse. The call runs on io and
 * its result is handled on the main thread, with loading on while it runs. A failure prints its
 * stack trace and then goes to handleFailure with a retry that sends the SOS again for the same
 * trip id.
 */
package app.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.booking2.CreateSosUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class SosViewModel(private val createSOSUsecase: CreateSosUseCase) : BaseViewModel2() {

    private val sosResponses = MutableLiveData<String>()
    val sosResponse: LiveData<String> = sosResponses
    fun sendSos(tripId: String) {
        createSOSUsecase.execute(CreateSosUseCase.CreateSOSUseCaseParam(tripId))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                setLoading(true)
            }
            .doAfterTerminate {
                setLoading(false)
            }
            .subscribe({
                sosResponses.postValue(it)
            }, {
                it.printStackTrace()
                handleFailure(it) { sendSos(tripId) }
            })
            .addTo(disposables)

    }
}
