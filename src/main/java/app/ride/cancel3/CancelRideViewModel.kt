/*
 * Sends a cancel request for a service with a reason and shows loading while it runs. The loading
 * flag is set on subscription and cleared after success or error. On failure, handleFailure gets a
 * lambda that repeats cancelRide with the same service and reason.
 */
package app.ride.cancel3

import app.base.BaseViewModel2
import app.di.factories.CancelRideParams
import app.di.factories.CancelRideUseCase
import com.gartara.domain.entity.ride.Service
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

class CancelRideViewModel(
    private val cancelRideUseCase: CancelRideUseCase
) : BaseViewModel2() {

    fun cancelRide(service: Service.Send, reason: String) {
        // The Send service and the free-text reason go into the params, and the error lambda below
        // captures the same pair again.
        val params = CancelRideParams(service, reason)
        cancelRideUseCase.cancelService(params)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(::onCancelStarted)
            .doAfterTerminate(::onCancelFinished)
            .subscribe(this::onCancelRideSuccess) { onCancelRideError(service, reason, it) }
            .addTo(disposables)
    }

    private fun onCancelStarted(disposable: Disposable) {
        setLoading(true)
    }

    private fun onCancelFinished() {
        setLoading(false)
    }

    private fun onCancelRideSuccess(service: Service) {
    }

    private fun onCancelRideError(service: Service.Send, reason: String, error: Throwable) {
        handleFailure(error) { cancelRide(service, reason) }
    }
}
