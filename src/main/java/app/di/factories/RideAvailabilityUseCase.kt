/*
 * Reports whether the repository holds an active ride, subscribing to that query on the io
 * scheduler; the Unit argument is ignored.
 */
package app.di.factories

import app.repository.RideRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class RideAvailabilityUseCase(private val rideRepository: RideRepository) {

    fun isRideAvailable(params: Unit): Single<Boolean> =
        rideRepository.hasActiveRide().subscribeOn(Schedulers.io())

}
