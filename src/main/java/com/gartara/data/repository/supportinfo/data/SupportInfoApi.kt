/*
 * Retrofit endpoint that fetches support info for a country code in the path; network failures
 * arrive inside the Result rather than as Single errors.
 */
package com.gartara.data.repository.supportinfo.data

import com.gartara.data.entity.supportinfo.SupportInfoDataResponse

import io.reactivex.Single

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET
import retrofit2.http.Path

interface SupportInfoApi {

    @GET("v1/info/support/{country}")
    fun getSupportInfo(
        @Path("country") countryCode: String
    ): Single<Result<SupportInfoDataResponse>>
}
