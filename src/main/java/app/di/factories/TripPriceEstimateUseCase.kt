/*
 * Fetches the selected price estimate and passes it on only when its tripId equals the requested
 * one. A mismatch throws Failure.NotFound inside map, so the Single ends with that error.
 */
package app.di.factories

import app.repository.SendDeliveryRepository
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.ride.TripSelectedPriceEstimate
import io.reactivex.Single

class TripPriceEstimateUseCase(private val sendRepository: SendDeliveryRepository) {

    fun getTripPriceEstimate(params: Params): Single<TripSelectedPriceEstimate> =
        sendRepository.getSelectedPriceEstimate().map {
            checkTripId(params, it)
        }

    data class Params(val tripId: String)

    companion object {
        private fun checkTripId(params: Params, it: TripSelectedPriceEstimate) : TripSelectedPriceEstimate {
            if (it.tripId != params.tripId) {
                throw Failure.NotFound
            }

            return it
        }
    }
}
