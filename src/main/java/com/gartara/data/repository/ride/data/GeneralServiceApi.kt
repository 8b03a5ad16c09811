/*
 * Declares one Retrofit call that posts a trip rating for an Int ride id. The reply is a raw
 * ResponseBody inside a Result, which callers must parse themselves.
 */
package com.gartara.data.repository.ride.data

import com.gartara.data.entity.ride.request.RateTripRequest

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface GeneralServiceApi {

    @POST("rides/{ride_id}/rate")
    fun rateTrip(
        @Path("ride_id") rideId: Int,
        @Body body: RateTripRequest,
        @Query("view") view: String
    ): Single<Result<ResponseBody>>

}
