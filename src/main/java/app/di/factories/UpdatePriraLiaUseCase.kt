/*
 * Appends the device's current position as a stop on a ride and reports it to analytics. The first
 * fresh high-priority fix is added after the ride's existing stops and saved through the
 * repository. The updated ride that comes back feeds an add-stop event, which is set as a user
 * property.
 */
package app.di.factories

import analytics.CompositeAnalyticsProvider
import app.analytics3.RideAnalytics
import app.location.GpsLocationFetcher
import app.location.LocationPriority
import app.repository.RideRepository
import app.request.model.RideOrderRequest
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.Service
import io.reactivex.Single

class UpdatePriraLiaUseCase(
    private val getLocationRefreshesUseCase: GpsLocationFetcher,
    private val rideRepository: RideRepository,
    private val analyticsService: CompositeAnalyticsProvider
) {

    fun updatePriraLia(params: Service.Ride): Single<Service.Ride> {
        // Last-known fixes are skipped; if the source completes with no fresh fix, firstOrError
        // fails with NoSuchElementException.
        return getLocationRefreshesUseCase
            .getLocation(LocationPriority.HIGH)
            .filter { !it.isLastKnownLocation }
            .take(1)
            .firstOrError()
            .flatMap {
                // Uses the trip id when present, otherwise the ride id; the new stop gets an empty
                // string as its third field.
                rideRepository.setTripStops(
                    params.tripId ?: params.id,
                    params.stops + Location(
                        it.latitude,
                        it.longitude,
                        ""
                    )
                ).doOnSuccess { ride ->
                    val event = RideAnalytics.trackOrderAddStop(
                        RideOrderRequest(ride),
                        it.latitude,
                        it.longitude
                    )
                    analyticsService.setUserProperty(event)

                }
            }
    }
}
