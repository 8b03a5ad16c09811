package app.di.factories

import app.location.GpsLocationFetcher
import app.location.LocationPriority
import app.repository.RideRepository
import app.di.factories.NearestDriver
import com.gartara.domain.entity.android.GpsLocation
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.RideType
import io.reactivex.Single

/**
 * Finds drivers near a given location, or near the device's current location when none is given.
 */
class NearbyDriversUseCase(
    private val rideRepository: RideRepository,
    private val getLocationRefreshesUseCase: GpsLocationFetcher
) {

    /**
     * The GPS fix has no address, so the location gets an empty one.
     */
    private fun GpsLocation.toLocation() = Location(latitude, longitude, "")

    /**
     * Finds drivers around given [Params.defaultLatLng], or current location,
     * at most 7 of them when [Params.limitDriverCount] is set.
     *
     * @param params an instance of [Params] data class holding ride type, driver limit and optional location
     *
     * @return [Single] wrapping,
     * - [List] of [NearestDriver] on successful run
     * - or an error
     */
    fun findNearbyDrivers(params: Params): Single<List<NearestDriver>> =
        (params.defaultLatLng?.let {
            // A given location skips the GPS lookup entirely.
            Single.just(it)
        } ?:

            getLocationRefreshesUseCase.getLocation(LocationPriority.HIGH) // get updates of location
                .map { it.toLocation() }
                .take(1) // wait till first update
                .singleOrError())
            .flatMap { locationIntern ->

                rideRepository.getNearestDrivers(
                    lat = locationIntern.latitude,
                    lng = locationIntern.longitude,
                    rideType = params.type
                ).map { driverList ->

                    when {
                        // Limiting is the default in Params, so callers must opt out to get the
                        // full list.
                        params.limitDriverCount -> {
                            // Keeps the first seven in the order the repository returned them.
                            // Shorter lists pass through unchanged.
                            driverList.take(7)
                        }
                        else -> driverList
                    }
                }

            }



    /**
     * With defaultLatLng left null, a high-priority GPS fix is requested.
     */
    data class Params(
        val type: RideType,
        val limitDriverCount: Boolean = true,
        val defaultLatLng: Location? = null,
    )

}
