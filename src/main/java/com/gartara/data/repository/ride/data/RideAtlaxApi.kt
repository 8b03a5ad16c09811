/*
 * Declares Retrofit calls for trip requests, trips and trackables. These cover creating and
 * cancelling trip requests, updating, cancelling and tagging trips, fetching bound trips, finding
 * nearby drivers and the caller's current location details, and pushing the customer location.
 * Every call returns a Result-wrapped Single, so HTTP and network failures come back as values for
 * the caller to inspect.
 */
package com.gartara.data.repository.ride.data

import com.gartara.data.entity.ride.request.AtlaxCancelRideRequest
import com.gartara.data.entity.ride.request.AtlaxCancelTripRequestWrapper
import com.gartara.data.entity.ride.request.AtlaxTripRequestWrapper
import com.gartara.data.entity.ride.request.AtlaxUpdateCustomerLocationRequest
import com.gartara.data.entity.ride.request.UpdateMetaDataRequestWrapper
import com.gartara.data.entity.ride.request.UpdateTripRequestWrapper
import com.gartara.data.entity.ride.response.AtlaxCancelTripResponseWrapper
import com.gartara.data.entity.ride.response.AtlaxGetNearestDriversResponseWrapper
import com.gartara.data.entity.ride.response.AtlaxListServiceResponseWrapper
import com.gartara.data.entity.ride.response.AtlaxRideTripResponseWrapper
import com.gartara.data.entity.ride.response.AtlaxServiceResponseWrapper
import com.gartara.data.entity.ride.response.AtlaxUpdateCustomerLocationResponse
import com.gartara.data.entity.ride.response.AwsTiersMatchingResponse
import com.gartara.data.entity.ride.response.WhereIAmResponseWrapper

import io.reactivex.Single

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface RideAtlaxApi {
    @POST("trip_requests")
    fun orderRide(@Body request: AtlaxTripRequestWrapper): Single<Result<AtlaxRideTripResponseWrapper>>

    /**
     * The leading slash makes this path absolute. Retrofit resolves it against the base URL's host
     * and drops any path the base URL has, unlike the relative paths in the rest of this
     * interface.
     */
    @GET("/api/v2/bound_trips")
    fun getCurrentTrip(): Single<Result<AtlaxListServiceResponseWrapper>>

    @PATCH("trips/{id}")
    fun updateTrip(@Path("id") rideId: String, @Body updateTripRequestWrapper: UpdateTripRequestWrapper): Single<Result<AtlaxServiceResponseWrapper>>

    /**
     * This cancels a trip request, which differs from cancelTrip below. That call posts to
     * trips/{id}/cancel and uses a different body and response type.
     */
    @POST("trip_requests/{id}/cancel")
    fun cancelTripRequest(@Path("id") rideId: String, @Body request: AtlaxCancelTripRequestWrapper): Single<Result<AtlaxCancelTripResponseWrapper>>

    @POST("trips/{id}/cancel")
    fun cancelTrip(@Path("id") tripId: String, @Body payload: AtlaxCancelRideRequest): Single<Result<AtlaxServiceResponseWrapper>>

    @POST("trips/{id}/update_metadata")
    fun updateTripMetadata(@Path("id") rideId: String, @Body updateMetaDataRequest: UpdateMetaDataRequestWrapper): Single<Result<AtlaxServiceResponseWrapper>>

    @GET
    @Headers("shouldNotAuthed: true")
    fun getTiersMatching(@Url url: String): Single<Result<AwsTiersMatchingResponse>>

    /**
     * The Kotlin lng argument is sent under the location[lon] key, not location[lng].
     */
    @GET("trackables/nearby")
    fun getNearestDrivers(@Query("location[lat]") lat: Double, @Query("location[lon]") lng: Double, @Query("type") type: String): Single<Result<AtlaxGetNearestDriversResponseWrapper>>

    @GET("trackables/whereami")
    fun getWhereIAm(
        @Query("location[lat]") lat: Double,
        @Query("location[lon]") lng: Double
    ): Single<Result<WhereIAmResponseWrapper>>

    @PUT("trackables/customer_location")
    fun updateTrackableLocation(@Body request: AtlaxUpdateCustomerLocationRequest): Single<Result<AtlaxUpdateCustomerLocationResponse>>
}
