/*
 * Booking request for rides that may pass through intermediate stops. RideSummaryUseCase sends
 * null stops as empty and casts RIDE requests to this type.
 */
package app.di.factories

import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.RideType

class RideWithStopsParams(
    pickup: Location,
    destination: Location,
    knownServiceTypes: KnownServiceTypes,
    rideType: RideType,
    val stops: List<Location>? = null
) : BookingRequest(pickup, destination, knownServiceTypes, rideType)
