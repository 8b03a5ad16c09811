/*
 * Declares three Retrofit calls: cancelling a ride, checking a driver's availability at a
 * coordinate, and acknowledging a manual dispatch. Each returns a Result-wrapped Single, so HTTP
 * and I/O failures reach callers as values, not as stream errors.
 */
package com.gartara.data.repository.ride.data

import com.gartara.data.entity.ride.request.WrapperUpdateRideRequest
import com.gartara.data.entity.ride.response.PairAvailabilityResponse
import com.gartara.data.entity.ride.response.ServiceResponse

import io.reactivex.Single

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface GeneralRideApi {

    @POST("rides/{ride_id}/cancel")
    fun cancelRide(
        @Path("ride_id") rideId: String,
        @Body body: WrapperUpdateRideRequest,
        @Query("view") view: String
    ): Single<Result<ServiceResponse>>

    /**
     * driverId fills the path segment, while lat and lng are sent as query values.
     */
    @GET("drivers/{driver_id}/check-availability")
    fun checkPairAvailability(
        @Path("driver_id") driverId: Int,
        @Query("lat") lat: Double,
        @Query("lng") lng: Double
    ): Single<Result<PairAvailabilityResponse>>


    /**
     * When view is omitted, it defaults to "order" and is still sent as a query parameter.
     */
    @POST("rides/{ride_id}/manual-dispatch-ack")
    fun manualDispatchAcknowledged(
        @Path("ride_id") rideId: String,
        @Query("view") view: String = "order"
    ): Single<Result<ServiceResponse>>


}
