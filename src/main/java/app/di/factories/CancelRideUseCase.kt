/*
 * Cancels or declines a booked service through the repository picked for its service type, then
 * records an analytics user property for it. cancelService picks the repository and chooses the
 * call from the ride's state. It upcasts the result to Service. Only after the repository call
 * succeeds does it run trackCancellation, which branches on the same service type.
 */
package app.di.factories

import analytics.CompositeAnalyticsProvider
import app.analytics3.RideAnalytics
import app.analytics3.SendAnalytics
import app.di.providers2.ServiceRepositoryProvider
import app.request.model.LocationInfo
import app.request.model.ParcelDelivery
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.ride.Service
import io.reactivex.Single

class CancelRideUseCase(
    private val serviceRepositoryHelper: ServiceRepositoryProvider,
    private val analyticsService: CompositeAnalyticsProvider
) {

    fun cancelService(
        params: CancelRideParams
    ): Single<Service> {

        return params.generalRide.let { ride ->
            serviceRepositoryHelper.getGeneralRideRepository(ride.toKnownServiceType())
                .let {
                    // Rides still REQUESTED or HOPON go to cancelRide. Every other state goes to
                    // declineRide. Both calls get the same reason.
                    if (params.generalRide.state == Service.State.REQUESTED
                        || params.generalRide.state == Service.State.HOPON
                    ) {
                        it.cancelRide(ride, params.reason)
                    } else {
                        it.declineRide(ride, params.reason)
                    }
                }.map { asServiceRide(it) }
                .doOnSuccess {
                    trackCancellation(params)
                }
        }

    }

    private fun trackCancellation(
        params: CancelRideParams
    ) {
        params.generalRide.let { ride ->
            when (ride.toKnownServiceType()) {
                KnownServiceTypes.RIDE -> {
                    // The cast assumes a RIDE service type is always a Service.Ride; any other
                    // class throws ClassCastException.
                    ride as Service.Ride
                    analyticsService.setUserProperty(
                        RideAnalytics.trackPassengerCancelRide(
                            LocationInfo(ride.origin),
                            LocationInfo(ride.destination)
                        )
                    )
                }
                KnownServiceTypes.SEND -> {
                    val rideV =
                        ParcelDelivery(ride as Service.Send)
                    analyticsService.setUserProperty(SendAnalytics.pickingPackageCancel(rideV))
                }
                // This throw happens inside doOnSuccess, so subscribers receive it as an error
                // even though the repository call already completed. Service types other than
                // RIDE, SEND and FOOD record nothing.
                KnownServiceTypes.FOOD -> throw IllegalAccessException("Can't cancel a Food Order")
                else -> {}
            }
        }
    }

    companion object {
        private fun asServiceRide(it: Service.GeneralRide): Service = it
    }
}
