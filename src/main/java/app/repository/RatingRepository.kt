/*
 * Declares driver rating: rating weight, the last trip, a trip's rating, submitting a rating and
 * listing breakdowns.
 */
package app.repository

import com.gartara.domain.entity.ratingseriver.LastTrip
import com.gartara.domain.entity.ratingseriver.RatingBreakDown
import com.gartara.domain.entity.ride.RideType
import io.reactivex.Completable
import io.reactivex.Single

interface RatingRepository {
    /**
     * driverId defaults to null, so the weight can be requested without a driver.
     */
    fun getRatingWeight(driverId: String? = null): Single<Float>

    fun getLastTrip(): Single<LastTrip>

    fun getTripRating(tripId: String): Single<Int>

    /**
     * wordId is a mutable list of ids sent together with a single breakdownId.
     */
    fun submitRating(
        rideId: String,
        driverId: String,
        text: String,
        breakDownId: String,
        wordId: MutableList<String>,
        rideType: RideType
    ): Completable

    fun getAllRatingBreakdownByRideType(): Single<List<RatingBreakDown>>
}
