/*
 * Returns the ride, send or food repository cast to a generically typed repository interface for a
 * given known service type. Both methods use unchecked casts, so the generic argument is not
 * checked at runtime.
 */
package app.di.providers2

import app.repository.FoodRepository
import app.repository.GeneralRideRepository
import app.repository.RideRepository
import app.repository.SendDeliveryRepository
import app.repository.ServiceRepository
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.ride.Service

/**
 * The suppression covers the casts below. A repository that does not implement the target
 * interface still fails with ClassCastException when its branch runs.
 */
@Suppress("UNCHECKED_CAST")
class ServiceRepositoryProvider(
    private val rideRepository: RideRepository,
    private val sendRepository: SendDeliveryRepository,
    private val foodRepository: FoodRepository
) {

    /**
     * Only RIDE and SEND have a general ride repository; FOOD and any other type throw
     * IllegalAccessException.
     */
    fun getGeneralRideRepository(knownServiceTypes: KnownServiceTypes): GeneralRideRepository<Service.GeneralRide> =
        when (knownServiceTypes) {
            KnownServiceTypes.RIDE -> rideRepository as GeneralRideRepository<Service.GeneralRide>
            KnownServiceTypes.SEND -> sendRepository as GeneralRideRepository<Service.GeneralRide>
            else -> throw IllegalAccessException("Not acceptable service type")
        }

    /**
     * This when expression has no else, so it compiles only while these three branches cover every
     * KnownServiceTypes value.
     */
    fun getServiceRepository(knownServiceTypes: KnownServiceTypes): ServiceRepository<Service> = when (knownServiceTypes) {
        KnownServiceTypes.RIDE -> rideRepository as ServiceRepository<Service>
        KnownServiceTypes.SEND -> sendRepository as ServiceRepository<Service>
        KnownServiceTypes.FOOD -> foodRepository as ServiceRepository<Service>
    }
}
