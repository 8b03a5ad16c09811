/*
 * Cancels a ride through a use case while showing a loading state for as long as the request runs.
 * A failure goes to handleFailure with a retry that repeats the same cancel call, while a success
 * is ignored.
 */
package app.ride7

import app.base.BaseViewModel2
import app.di.factories.CancelRideParams
import app.di.factories.CancelRideUseCase
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.Service
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

internal class RideAcceptedViewModel(
        private val cancelRideUseCase: CancelRideUseCase,
        ) : BaseViewModel2() {

    private fun onSubscribeShowLoading(disposable: Disposable?) {
        setLoading(true)
    }

    private fun onTerminateHideLoading() {
        setLoading(false)
    }

    /**
     * The cancelled service returned by the use case is not used.
     */
    private fun onCancelSuccess(ride: Service) {

    }

    private fun onCancelError(ride: Service.Ride, rideType: RideType, reason: String, throwable: Throwable) {
        handleFailure(throwable) { cancelRide(ride, rideType, reason) }
    }

    /**
     * Only the ride and reason go into CancelRideParams; type is kept just so the retry can repeat
     * the call with the same arguments.
     */
    fun cancelRide(ride: Service.Ride, type: RideType, reason: String) {
        val params = CancelRideParams(ride, reason)
        // doOnSubscribe turns loading on at subscription, and doAfterTerminate turns it off after
        // either success or error, though not when the subscription is disposed first.
        cancelRideUseCase.cancelService(params)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { onSubscribeShowLoading(it) }
                .doAfterTerminate { onTerminateHideLoading() }
                .subscribe({ onCancelSuccess(it) }, { onCancelError(ride, type, reason, it) })
                .addTo(disposables)
    }

}
