/*
 * Confirms a ride's helmet status by sending its id and the status key to the repository. The
 * returned Service is cast to Service.Ride, and any other class fails with ClassCastException.
 */
package app.di.factories

import app.repository.RideRepository
import com.gartara.domain.entity.ride.Service
import io.reactivex.Single

class RideFetchUseCase(private val rideRepository: RideRepository) {

    fun getRide(params: RideParams): Single<Service.Ride> {

        val ride = { params.rideId }

        return rideRepository.confirmHelmet(ride(), params.helmetStatus.key).map {
            asRide(
                it
            )
        }

    }

    companion object {
        private fun asRide(it: Service) = it as Service.Ride
    }

}
