/*
 * Declares two Retrofit POST calls that take the same CreateRideRequest body and view query. One
 * goes to rides to order a ride, the other to rides/pair. Each returns a Result-wrapped
 * ServiceResponse.
 */
package com.gartara.data.repository.ride.data

import com.gartara.data.entity.ride.request.CreateRideRequest
import com.gartara.data.entity.ride.response.ServiceResponse

import io.reactivex.Single

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface RideApi {
    @POST("rides")
    fun orderRide(
        @Body body: CreateRideRequest,
        @Query("view") view: String
    ): Single<Result<ServiceResponse>>


    @POST("rides/pair")
    fun pairGartaRa(
        @Body body: CreateRideRequest,
        @Query("view") view: String
    ): Single<Result<ServiceResponse>>

}
