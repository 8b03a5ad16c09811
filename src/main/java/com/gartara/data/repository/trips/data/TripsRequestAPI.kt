/*
 * Retrofit endpoints for frequent places, paged trip history and trip details, plus SOS requests
 * that are created, cancelled and queried. Every call returns a Single Result, so failures are
 * inspected on the Result. Default arguments fill in counts and the SOS status filter.
 */
package com.gartara.data.repository.trips.data

import com.gartara.data.entity.order.TripHistoryDetailsResponseWrapper
import com.gartara.data.entity.order.TripHistoryListItemResponseWrapper
import com.gartara.data.entity.place.FrequentPlaceResponseWrapper
import com.gartara.data.entity.sos.request.CancelSOSRequest
import com.gartara.data.entity.sos.request.CreateSOSRequest
import com.gartara.data.entity.sos.responses.SOSResponse
import com.gartara.data.entity.sos.responses.SOSResponseWrapper

import io.reactivex.Single

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TripsRequestAPI {

    /**
     * Asks for three places unless the caller passes another count.
     */
    @GET("events/frequent-locations/{country_code}")
    fun getFrequentPlaces(
        @Path("country_code") countryCode: String,
        @Query("count") count: Int = 3
    ): Single<Result<FrequentPlaceResponseWrapper>>

    /**
     * Page size is sent under the name "take", defaulting to 15.
     */
    @GET("events/trips/history")
    fun getTripHistory(
        @Query("page") page: Int,
        @Query("take") perPage: Int = 15
    ): Single<Result<TripHistoryListItemResponseWrapper>>

    @GET("events/trips/history/{uuid}")
    fun getTripHistoryByUUID(
        @Path("uuid") uuid: String
    ): Single<Result<TripHistoryDetailsResponseWrapper>>

    @POST("events/sos-requests")
    fun createSOS(
        @Body request: CreateSOSRequest
    ): Single<Result<SOSResponse>>

    /**
     * Cancels by PATCHing the SOS request with a cancel body; Unit means the response body is not
     * parsed.
     */
    @PATCH("events/sos-requests/{uuid}")
    fun cancelSOS(
        @Path("uuid") uuid: String,
        @Body request: CancelSOSRequest
    ): Single<Result<Unit>>

    /**
     * Defaults to open requests, at most ten.
     */
    @GET("events/sos-requests/user")
    fun getSoSStatus(
        @Query("status") status: String = "open",
        @Query("take") count: Int = 10
    ): Single<Result<SOSResponseWrapper>>
}
