/*
 * Builds a trip summary URL for an SOS by chaining four asynchronous steps: the first
 * high-priority device location, the configured city name, the ride service for the trip id, and
 * finally the order repository's URL lookup at the chosen coordinates. Each step runs inside the
 * previous one's flatMap, so the steps run strictly in that order and all earlier results stay in
 * scope. An error at any stage ends the returned Single with that error.
 */
package app.booking2

import app.di.factories.GetServiceUseCase
import app.location.GpsLocationFetcher
import app.location.LocationPriority
import app.repository.ConfigurationRepository2
import app.repository.OrderRepository
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.Service
import io.reactivex.Single

class CreateSosUseCase(
    private val orderRepository: OrderRepository,
    private val configurationRepository: ConfigurationRepository2,
    private val locationProvider: GpsLocationFetcher,
    private val getCurrentServiceUseCase: GetServiceUseCase
) {
    /**
     * Carries only the trip id, which selects the RIDE service used for the lookup.
     */
    data class CreateSOSUseCaseParam(val tripID: String)

    /**
     * Emits the URL string returned by getTripSummaryUrl.
     */
    fun execute(params: CreateSOSUseCaseParam): Single<String> {
        /**
         * take(1) with firstOrError turns the location stream into a Single of its first fix; if
         * the stream completes without one, the Single fails with NoSuchElementException.
         */
        return locationProvider.getLocation(LocationPriority.HIGH)
            .take(1)
            .firstOrError()
            .flatMap { location ->
                configurationRepository
                    .getCountryCity()
                    .map { it.cityName }
                    .flatMap { cityName ->
                        getCurrentServiceUseCase.getService(GetServiceUseCase.Params(KnownServiceTypes.RIDE, params.tripID))
                            .toSingle()
                            .flatMap { service ->
                                // A secondary ride reports the driver's position; otherwise the device location is used
                                val driverLocation = if (service is Service.Ride && service.isMainOrder().not()) {
                                    // For example, a secondary ride with a driverLocation reports
                                    // that position, while one without it falls back to the device
                                    // latitude and longitude.
                                    service.driverLocation ?: Location(location.latitude, location.longitude, "")
                                } else {
                                    // Main rides, and any service that is not a Service.Ride,
                                    // always use the device coordinates.
                                    Location(location.latitude, location.longitude, "")
                                }

                                // When a secondary ride has no driverLocation, the device location
                                // is used instead, so this lambda always yields a Single.
                                driverLocation?.let {
                                    // A null ride id from obtainRideId() is sent as an empty
                                    // string rather than failing the chain.
                                    orderRepository.getTripSummaryUrl(
                                        service.obtainRideId() ?: "",
                                        it.latitude,
                                        it.longitude,
                                        cityName
                                    )
                                }
                            }
                    }
            }
    }
}
