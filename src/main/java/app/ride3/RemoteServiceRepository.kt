/*
 * Forwards ride operations to the data sources inherited from ServiceRepositoryBase and keeps the
 * shared registry current. Cancel and decline send the request, then pass the returned service
 * through saveService before emitting it. Estimates, tier matching and helmet confirmation return
 * the remote result untouched. The registry given to the constructor is also handed to the base
 * class, so isRideInProgress reads the same registry that saveService writes.
 */
package app.ride3

import com.gartara.data.entity.ride.request.UpdateMetaDataRequestWrapper
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.RideEstimate
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.ride.TierMatching

import io.reactivex.Single

import app.repository.GeneralRideRepository

import app.ride4.ActiveServiceRegistry

internal open class RemoteServiceRepository<ServiceType : Service.GeneralRide>(private val generalMultipleServicesUpdatesNotificator: ActiveServiceRegistry<ServiceType>) :
    ServiceRepositoryBase<ServiceType>(generalMultipleServicesUpdatesNotificator),
    GeneralRideRepository<ServiceType> {

    /**
     * Uses cancelTripRequest, while declineRide uses cancelTrip. Both emit the service only after
     * saveService completes, so a failing save fails the Single and subscribers never see an
     * unstored result.
     */
    override fun cancelRide(ride: Service.GeneralRide, reason: String): Single<ServiceType> {
        return serviceDataSource.cancelTripRequest(ride, reason)
            .flatMap {
                @Suppress("UNCHECKED_CAST")
                saveService(it as ServiceType).andThen(Single.just(it))
            }
    }

    override fun declineRide(ride: Service.GeneralRide, reason: String): Single<ServiceType> {
        return serviceDataSource.cancelTrip(ride, reason)
            .flatMap {
                @Suppress("UNCHECKED_CAST")
                saveService(it as ServiceType).andThen(Single.just(it))
            }
    }

    /**
     * Read synchronously from the shared registry, with no remote call.
     */
    override fun isRideInProgress(): Boolean {
        return generalMultipleServicesUpdatesNotificator.isOnATrip
    }

    override fun getRideEstimates(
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
        stops: MutableList<Location>,
    ): Single<List<RideEstimate>> {
        // The service type is sent as its lowercased enum name, so RIDE becomes ride; the other
        // arguments pass through unchanged.
        return rideDataSource.estimateRideWithStops(
            cityId,
            pickupLat,
            pickupLong,
            destinationLat,
            destinationLong,
            serviceId,
            rideType,
            city,
            serviceType.name.lowercase(),
            supportAirtel,
            stops,

        )
    }

    /**
     * Unlike getRideEstimates, this single-estimate call takes no stops and no service type.
     */
    override fun getRideEstimate(
        cityId: Int?,
        pickupLat: Double,
        pickupLong: Double,
        destinationLat: Double,
        destinationLong: Double,
        serviceId: Int,
        rideType: RideType,
        city: String,
    ): Single<RideEstimate> {
        return rideDataSource.estimateRide(
            cityId,
            pickupLat,
            pickupLong,
            destinationLat,
            destinationLong,
            serviceId,
            rideType,
            city,
        )
    }

    override fun getTiersMatching(url: String): Single<TierMatching> = serviceDataSource.fetchTierMatching(url)

    /**
     * The answer is wrapped by UpdateMetaDataRequestWrapper.create, and the returned service is
     * not saved to the registry, unlike the results of cancel and decline.
     */
    override fun confirmHelmet(tripID: String, helmetAnswer: String): Single<Service> =
        serviceDataSource.updateTripMetadata(tripID, UpdateMetaDataRequestWrapper.create(helmetAnswer))
}
