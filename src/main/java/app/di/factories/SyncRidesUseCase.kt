/*
 * Clears the ride repository's current ride selection, subscribing on the IO scheduler.
 */
package app.di.factories

import app.repository.RideRepository
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class SyncRidesUseCase(private val rideRepository: RideRepository) {

    fun execute(params: Unit): Completable = rideRepository
        .clearRideSelection()
        .subscribeOn(Schedulers.io())
}
