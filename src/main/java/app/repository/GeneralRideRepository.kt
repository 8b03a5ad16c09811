package app.repository

import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.RideEstimate
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.ride.TierMatching
import io.reactivex.Single

/**
 * Declares estimating, confirming and ending rides for any Service.GeneralRide subtype. It extends
 * ServiceRepository with the same type parameter, so stored services and returned rides share one
 * type.
 */
interface GeneralRideRepository<ServiceType : Service.GeneralRide> : ServiceRepository<ServiceType> {
    /**
     * Takes stops and an Airtel support flag and returns a list of estimates, whereas
     * getRideEstimate returns one estimate for a single route.
     */
    fun getRideEstimates(
        cityId: Int?,
        pickupLat: Double,
        pickupLong: Double,
        destinationLat: Double,
        destinationLong: Double,
        serviceId: Int,
        rideType: RideType,
        city: String,
        serviceType: KnownServiceTypes,
        supportAirtel: Boolean,
        stops: MutableList<Location>
    ): Single<List<RideEstimate>>

    fun getRideEstimate(
        cityId: Int?,
        pickupLat: Double,
        pickupLong: Double,
        destinationLat: Double,
        destinationLong: Double,
        serviceId: Int,
        rideType: RideType,
        city: String
    ): Single<RideEstimate>

    /**
     * Returns a Boolean directly rather than a Single.
     */
    fun isRideInProgress(): Boolean

    /**
     * Returns the base Service type, not ServiceType.
     */
    fun confirmHelmet(tripID: String, helmetAnswer: String): Single<Service>

    fun getTiersMatching(url: String): Single<TierMatching>

    /**
     * Accepts any GeneralRide but returns ServiceType, so the result is typed by the repository
     * rather than by the argument. The same holds for declineRide.
     */
    fun cancelRide(ride: Service.GeneralRide, reason: String): Single<ServiceType>

    fun declineRide(ride: Service.GeneralRide, reason: String): Single<ServiceType>
}
