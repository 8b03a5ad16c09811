/*
 * Cancels a ride through the use case and shows loading while the request runs. Success has no
 * further effect here. On failure, handleFailure receives a retry that repeats the same
 * cancellation with the original arguments.
 */
package velverel

import app.base.BaseViewModel2
import app.di.factories.CancelRideParams
import app.di.factories.CancelRideUseCase
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.Service
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

class CancelRideViewModel(private val cancelRideUseCase: CancelRideUseCase) : BaseViewModel2() {

    fun cancelRide(ride: Service.Ride, rideType: RideType, cancellationReason: String?) {
        // A null reason is sent as an empty string, but a retry passes the original null back to
        // cancelRide, where it is converted again.
        val params = CancelRideParams(ride, cancellationReason.orEmpty())
        cancelRideUseCase
            .cancelService(params)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(::onCancelSubscribeShowLoading)
            .doAfterTerminate(::hideLoadingOnTerminate)
            .subscribe(::onCancelSuccess, { onCancelError(ride, rideType, cancellationReason, it) })
            .addTo(disposables)
    }

    private fun onCancelSubscribeShowLoading(disposable: Disposable) {
        setLoading(loading = true)
    }

    private fun hideLoadingOnTerminate() {
        setLoading(loading = false)
    }

    private fun onCancelSuccess(service: Service) {
    }

    private fun onCancelError(ride: Service.Ride, rideType: RideType, cancellationReason: String?, throwable: Throwable) {
        handleFailure(throwable) { cancelRide(ride, rideType, cancellationReason) }
    }
}
