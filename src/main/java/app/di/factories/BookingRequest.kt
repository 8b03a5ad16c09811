package app.di.factories

import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.RideType

/**
 * Common data of a booking: where it starts, where it ends and which service and ride type it uses.
 */
sealed class BookingRequest(
    val pickup: Location,
    val destination: Location,
    val knownServiceTypes: KnownServiceTypes,
    val rideType: RideType
)
