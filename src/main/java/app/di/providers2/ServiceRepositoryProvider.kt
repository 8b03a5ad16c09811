package app.di.providers2

import app.repository.FoodRepository
import app.repository.GeneralRideRepository
import app.repository.RideRepository
import app.repository.SendDeliveryRepository
import app.repository.ServiceRepository
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.ride.Service

class ServiceRepositoryProvider(
    private val rideRepository: RideRepository,
    private val sendRepository: SendDeliveryRepository,
    private val foodRepository: FoodRepository
) {

    /**
     * Only ride and send share the general ride contract; asking for any other type, such as food,
     * throws.
     */
    fun getGeneralRideRepository(knownServiceTypes: KnownServiceTypes): GeneralRideRepository<Service.GeneralRide> =
        when (knownServiceTypes) {
            KnownServiceTypes.RIDE -> rideRepository
            KnownServiceTypes.SEND -> sendRepository
            else -> throw IllegalAccessException("Not acceptable service type")
        }

    /**
     * This when has no else, so adding a service type forces this mapping to be updated before it
     * compiles.
     */
    fun getServiceRepository(knownServiceTypes: KnownServiceTypes): ServiceRepository<Service> = when (knownServiceTypes) {
        KnownServiceTypes.RIDE -> rideRepository
        KnownServiceTypes.SEND -> sendRepository
        KnownServiceTypes.FOOD -> foodRepository
    }
}
