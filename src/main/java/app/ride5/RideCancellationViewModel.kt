/*
 * Cancels a ride through the use case and reports the outcome: loading is raised on subscribe and
 * lowered after success or error, success emits Unit through cancelResult, and a failure goes to
 * the base failure handling with a retry that repeats the cancellation for the same ride and
 * reason.
 */
package app.ride5

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.di.factories.CancelRideParams
import app.di.factories.CancelRideUseCase
import com.gartara.domain.entity.ride.Service
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

class RideCancellationViewModel(
    private val cancelRideUseCase: CancelRideUseCase
) : BaseViewModel2() {

    private val cancelRideData = MutableLiveData<Unit>()
    val cancelResult: LiveData<Unit> = cancelRideData

    /**
     * Each call subscribes on its own and is kept in the base disposables, so it is disposed with
     * the view model rather than by a later call.
     */
    fun cancelRide(send: Service.Send, cancelReason: String) {
        val params = CancelRideParams(generalRide = send, reason = cancelReason)
        cancelRideUseCase.cancelService(params)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { onCancelSubscribed(it) }
            .doAfterTerminate { onCancelTerminated() }
            .subscribe(
                { service -> postCancelSuccess(service) },
                { throwable -> handleCancelFailure(send, cancelReason, throwable) }
            )
            .addTo(disposables)
    }

    private fun onCancelSubscribed(disposable: Disposable) {
        setLoading(true)
    }

    private fun onCancelTerminated() {
        setLoading(false)
    }

    private fun postCancelSuccess(service: Service) {
        cancelRideData.value = Unit
    }

    private fun handleCancelFailure(
        send: Service.Send,
        cancelReason: String,
        throwable: Throwable
    ) {
        handleFailure(throwable, retryAction = { cancelRide(send, cancelReason) })
    }
}
