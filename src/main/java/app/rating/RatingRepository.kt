/*
 * Wraps the rating service API calls in Rx streams, passing each through the base class helpers
 * modifySingle or modifySingleSuccess. Rating a ride builds a request from its arguments and maps
 * one specific error reason to an invalid-ride-state failure. The other four calls are plain
 * fetches.
 */
package app.rating

import app.di.injection.BaseRemoteDataSource
import com.gartara.data.entity.rating_service.request.RatingRateRequest
import com.gartara.data.entity.rating_service.request.RatingRequest
import com.gartara.data.repository.rating_service.data.RatingServiceApi
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.ratingseriver.LastTrip
import com.gartara.domain.entity.ratingseriver.RatingBreakDown
import com.gartara.domain.entity.ride.RideType
import io.reactivex.Completable
import io.reactivex.Single

class RatingRepository(private val ratingServiceApi: RatingServiceApi) : BaseRemoteDataSource() {

    fun rateRide(
        rideId: String,
        driverId: String,
        text: String,
        breakDownId: String,
        wordId: List<String>,
        rideType: RideType
    ): Completable {
        // The driver id is sent as userId and the vehicle type is taken from the ride type.
        // ignoreElement drops the response body, so callers see only completion or the mapped
        // failure.
        return modifySingleSuccess(
            ratingServiceApi.createRating(
                RatingRequest(
                    rideId = rideId,
                    userId = driverId,
                    ratingText = text,
                    ratingBreakdownId = breakDownId,
                    wordIds = wordId,
                    vehicleType = rideType.vehicleType
                )
            ),
            failureMapper = RideAlreadyRatedFailureMapper
        )
            .ignoreElement()
    }

    fun getRatingBreakdowns(): Single<List<RatingBreakDown>> {
        return modifySingle(ratingServiceApi.getAllRatingBreakdownByRideType())
    }

    fun getLastTrip(): Single<LastTrip> {
        return modifySingle(ratingServiceApi.getLastRide())
    }

    fun getRatingByRideId(tripId: String): Single<Int> {
        return modifySingle(ratingServiceApi.getRatingByRideId(tripId))
    }

    /**
     * driverId is passed on even when null, with a default-constructed RatingRateRequest as the
     * body.
     */
    fun getRatingWeight(driverId: String?): Single<Float> {
        return modifySingle(
            ratingServiceApi.getRatingWeight(driverId, RatingRateRequest())
        )
    }

    /**
     * Only a Failure.Error whose reason equals "RIDE_ALREADY_RATED" becomes InvalidRideState. Any
     * other failure, including an Error with a different reason, is returned unchanged.
     */
    private object RideAlreadyRatedFailureMapper : Function1<Failure, Failure> {
        override fun invoke(failure: Failure): Failure {
            return if (failure is Failure.Error && failure.reason == "RIDE_ALREADY_RATED") Failure.InvalidRideState
            else failure
        }
    }
}
