/*
 * Wraps the ride and cobra ride APIs for fare estimates and ride lookup, passing each call to
 * modifySingle with a mapper that turns one server failure reason into a domain failure.
 * estimateRideWithStops also derives optional flags from the service type and flattens the stops
 * into indexed waypoint parameters.
 */
package app.ride4

import com.gartara.data.repository.ride.data.GeneralRideApi
import com.gartara.data.repository.ride.data.GeneralRideCobraApi
import com.gartara.data.repository.ride.data.GeneralServiceApi
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.RideEstimate
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.Service
import io.reactivex.Single

class RideRepository(
  private val rideApi: GeneralRideApi,
  private val rideCobraApi: GeneralRideCobraApi,
  serviceApi: GeneralServiceApi
) : RideRepositoryBase(serviceApi) {

  fun estimateRide(
    cityId: Int?,
    pickupLat: Double,
    pickupLong: Double,
    destinationLat: Double,
    destinationLong: Double,
    serviceId: Int,
    rideType: RideType,
    city: String
  ): Single<RideEstimate> {
    // An OUT_OF_SERVICE_AREA error becomes NotAvailableForPickUp, and the mapped value is asserted
    // non-null.
    return modifySingle(rideCobraApi.getRideEstimate(
      cityId, pickupLat, pickupLong, destinationLat, destinationLong, serviceId,
      rideType.queryValue, city
    ), failureMapper = OutOfServiceAreaMapper).map { it!! }
  }

  fun estimateRideWithStops(
    cityId: Int?,
    pickupLat: Double,
    pickupLong: Double,
    destinationLat: Double,
    destinationLong: Double,
    serviceId: Int,
    rideType: RideType,
    city: String,
    serviceType: String,
    supportAirtel: Boolean,
    stops: List<Location>?
  ): Single<List<RideEstimate>> {
    // The flags are nullable and stay null where they do not apply, so a serviceType matching
    // SEND's name gives isSendCashEnabled = true and isNxtPy = null.
    return modifySingle(rideCobraApi.getRideEstimateList(
      cityId, pickupLat, pickupLong, destinationLat, destinationLong, serviceId,
      rideType.queryValue, city, serviceType, isSendCashEnabled = sendServiceFlag(serviceType),
      isNxtPy = rideAirtelFlag(serviceType, supportAirtel), stops = buildWaypointParams(stops)
    ), failureMapper = PickUpUnavailableMapper)
  }

  fun getRide(rideId: String): Single<Service> {
    // manualDispatchAcknowledged supplies the ride, and an INVALID_RIDE_STATE_TRANSITION error
    // becomes InvalidRideState.
    return modifySingle(rideApi.manualDispatchAcknowledged(rideId), failureMapper = InvalidRideStateMapper)
  }

  private object OutOfServiceAreaMapper : (Failure) -> Failure {
    override fun invoke(failure: Failure): Failure {
      return if (failure is Failure.Error && failure.reason == "OUT_OF_SERVICE_AREA") {
        Failure.NotAvailableForPickUp
      } else {
        failure
      }
    }
  }

  /**
   * Maps the same reason to the same failure as OutOfServiceAreaMapper, but is the one used by the
   * stop-aware estimate.
   */
  private object PickUpUnavailableMapper : (Failure) -> Failure {
    override fun invoke(failure: Failure): Failure {
      return if (failure is Failure.Error && failure.reason == "OUT_OF_SERVICE_AREA") {
        Failure.NotAvailableForPickUp
      } else {
        failure
      }
    }
  }

  private object InvalidRideStateMapper : (Failure) -> Failure {
    override fun invoke(failure: Failure): Failure {
      return if (failure is Failure.Error && failure.reason == "INVALID_RIDE_STATE_TRANSITION") {
        Failure.InvalidRideState
      } else {
        failure
      }
    }
  }

  /**
   * Two stops (1.0, 2.0) and (3.0, 4.0) give waypoints[0][lat]=1.0, waypoints[0][lon]=2.0,
   * waypoints[1][lat]=3.0 and waypoints[1][lon]=4.0. A null or empty list gives an empty map.
   */
  private fun buildWaypointParams(stops: List<Location>?): HashMap<String, Double> {
    val params = HashMap<String, Double>()
    if (!stops.isNullOrEmpty()) {
      for ((i, stop) in stops.withIndex()) {
        params["waypoints[${i}][lat]"] = stop.latitude
        params["waypoints[${i}][lon]"] = stop.longitude
      }
    }
    return params
  }

  /**
   * Airtel support is forwarded only when the service type matches RIDE's name, ignoring case; any
   * other type sends null.
   */
  private fun rideAirtelFlag(serviceType: String, supportAirtel: Boolean): Boolean? {
    if (serviceType.equals(KnownServiceTypes.RIDE.name, true)) {
      return supportAirtel
    }

    return null
  }

  private fun sendServiceFlag(serviceType: String): Boolean? {
    return if (serviceType.equals(KnownServiceTypes.SEND.name, true)) {
      true
    } else {
      null
    }
  }
}
