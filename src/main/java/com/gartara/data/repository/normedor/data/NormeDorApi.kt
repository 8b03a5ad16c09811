/*
 * Fetches the vehicle mappings for a city given as a string query value, wrapped in a Single of
 * Result.
 */
package com.gartara.data.repository.normedor.data

import com.gartara.data.entity.response.NormeDorMappingDataResponse
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET
import retrofit2.http.Query

interface NormeDorApi {
    @GET("rides/vehicle-mappings")
    fun getNormeDorMappings(@Query("city") city:String): Single<Result<NormeDorMappingDataResponse>>
}
