/*
 * Implements the app's RatingRepository by forwarding every call to the rating package's own
 * RatingRepository, imported under the RatingServiceRemoteDataSource alias. No caching, mapping or
 * error handling happens here, so each returned Completable or Single carries the remote source's
 * results and errors directly. Any change to the remote signatures has to be mirrored in these
 * one-line delegations.
 */
package app.result

import app.rating.RatingRepository as RatingServiceRemoteDataSource
import app.repository.RatingRepository
import com.gartara.domain.entity.ratingseriver.LastTrip
import com.gartara.domain.entity.ratingseriver.RatingBreakDown
import com.gartara.domain.entity.ride.RideType
import io.reactivex.Completable
import io.reactivex.Single

class RatingRepositoryImpl(
    private val ratingServiceRemoteDataSource: RatingServiceRemoteDataSource
) : RatingRepository {


    override fun submitRating(
        rideId: String,
        driverId: String,
        text: String,
        breakDownId: String,
        wordId: MutableList<String>,
        rideType: RideType
    ): Completable {
        return ratingServiceRemoteDataSource.rateRide(rideId, driverId, text, breakDownId, wordId, rideType)
    }

    override fun getAllRatingBreakdownByRideType(): Single<List<RatingBreakDown>> {
        return ratingServiceRemoteDataSource.getRatingBreakdowns()
    }

    /**
     * A null driverId is passed on as null.
     */
    override fun getRatingWeight(driverId: String?): Single<Float> {
        return ratingServiceRemoteDataSource.getRatingWeight(driverId)
    }

    override fun getLastTrip(): Single<LastTrip> {
        return ratingServiceRemoteDataSource.getLastTrip()
    }

    /**
     * The trip id is used as the ride id for the remote lookup.
     */
    override fun getTripRating(tripId: String): Single<Int> {
        return ratingServiceRemoteDataSource.getRatingByRideId(tripId)
    }

}
