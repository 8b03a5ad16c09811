/*
 * Selects a ride type in the ride repository; subscribing on the IO scheduler moves that work off
 * the caller's thread.
 */
package app.di.factories

import app.repository.RideRepository
import com.gartara.domain.entity.ride.RideType
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class SetRideTypeUseCase(private val rideRepository: RideRepository) {

    fun execute(params: RideType): Completable = rideRepository
        .selectRideType(params)
        .subscribeOn(Schedulers.io())
}
