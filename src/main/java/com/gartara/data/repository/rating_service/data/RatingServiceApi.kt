/*
 * Retrofit interface for ride ratings: submitting a rating, reading the rating of a ride, fetching
 * the user's last ride, loading the rating breakdown and computing a rating weight. Every call
 * returns an RxJava Result, which carries either the response or the failure without erroring the
 * Single.
 */
package com.gartara.data.repository.rating_service.data

import com.gartara.data.entity.rating_service.request.RatingRateRequest
import com.gartara.data.entity.rating_service.request.RatingRequest
import com.gartara.data.entity.rating_service.response.LastTripResponse
import com.gartara.data.entity.rating_service.response.RatingBreakDownResponse
import com.gartara.data.entity.rating_service.response.RatingTripResponse
import com.gartara.data.entity.rating_service.response.UserRatingWeightResponse
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RatingServiceApi {

    /**
     * The reply is left unparsed as a ResponseBody, so callers can only check status or read raw
     * content.
     */
    @POST("rating/create")
    fun createRating(@Body createRatingRequest : RatingRequest): Single<Result<ResponseBody>>

    @GET("rating/get-rating-by-ride-id/{ride_id}")
    fun getRatingByRideId(@Path("ride_id") rideId : String): Single<Result<RatingTripResponse>>

    @GET("rating/get-user-last-ride")
    fun getLastRide(): Single<Result<LastTripResponse>>

    /**
     * The ride type is fixed in the path, so this always fetches the breakdown for ride.
     */
    @GET("rating-breakdown/get-all-rating-breakdown-by-ride-type/ride")
    fun getAllRatingBreakdownByRideType(): Single<Result<RatingBreakDownResponse>>

    /**
     * A POST that sends both a query parameter and a body; a null driverId leaves driver_uuid out
     * of the URL.
     */
    @POST("rating/get-rating-weight")
    fun getRatingWeight(@Query("driver_uuid") driverId : String?, @Body createRatingRequest : RatingRateRequest): Single<Result<UserRatingWeightResponse>>
}
