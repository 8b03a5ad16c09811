/*
 * Exposes the ride repository's optional services as a single RxJava emission, passing the list
 * through unchanged; the Unit parameter carries no input.
 */
package app.di.factories

import app.repository.RideRepository
import com.gartara.domain.entity.base.OptionalBox
import com.gartara.domain.entity.ride.Service
import io.reactivex.Single

class GetAllServicesUseCase(
    private val rideRepository: RideRepository
) {
    fun getServiceList(params: Unit): Single<List<OptionalBox<Service>>> {
        return rideRepository.getOptionalServices()
    }
}
