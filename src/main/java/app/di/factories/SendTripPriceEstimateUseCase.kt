/*
 * Confirms a selected trip price estimate through the delivery repository; completion and errors
 * come straight from it.
 */
package app.di.factories

import app.repository.SendDeliveryRepository
import com.gartara.domain.entity.ride.TripSelectedPriceEstimate
import io.reactivex.Completable

class SendTripPriceEstimateUseCase(private val sendRepository: SendDeliveryRepository) {

    fun execute(
        params: TripSelectedPriceEstimate
    ): Completable = sendRepository.confirmEstimate(params)
}
