/*
 * Cancels a ride through the injected use case, sets the inherited isLoading flag from
 * subscription until termination, and ties the call to the view model's disposables.
 */
package app.ride.cancel

import app.base.BaseViewModel2
import app.di.factories.CancelRideParams
import app.di.factories.CancelRideUseCase
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.Service
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class CancelRidePresenter @Inject constructor(
    private val cancelRideUseCase: CancelRideUseCase
) : BaseViewModel2() {
    fun cancelRide(service: Service.Ride, rideType: RideType, reason: String) {
        cancelRideUseCase.cancelService(CancelRideParams(service,reason))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                isLoading = true
            }
            .doAfterTerminate {
                isLoading = false
            }
            .subscribe({
            }, {
                // The retry lambda repeats the whole call with the same arguments; rideType is
                // kept only for this retry and is not sent to the use case.
                handleFailure(it) {
                    cancelRide(service, rideType, reason)
                }
            }).addTo(disposables)
    }
}
