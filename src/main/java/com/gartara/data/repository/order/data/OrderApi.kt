/*
 * Loads the rating options for rides, narrowed by service type, vehicle type and a filter, all
 * sent as query values. The reply is parsed as a bare JSON array.
 */
package com.gartara.data.repository.order.data

import com.gartara.data.entity.order.RatingOptionsResponse
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET
import retrofit2.http.Query

interface OrderApi {

    @GET("rides/ratings")
    fun getRatingOptions(
        @Query("service_type") serviceType: String,
        @Query("vehicle_type") vehicleType: String,
        @Query("filter") filter: String,
    ): Single<Result<List<RatingOptionsResponse>>>

}
