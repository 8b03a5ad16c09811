/*
 * Declares a Retrofit lookup of a beneficiary. Every query parameter is optional and defaults to
 * null, and Retrofit leaves out null @Query values, so only the given ones appear in the URL.
 */
package com.gartara.data.repository.share.data

import com.gartara.data.entity.ride.response.SafeVehicleResponseWrapper

import io.reactivex.Single

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET
import retrofit2.http.Query

interface BeneficiaryApi {
    @GET("v1/beneficiary")
    fun getBeneficiary(
        @Query("account_id") driverId: String? = null,
        @Query("type") type: String? = null,
        @Query("msisdn") phone: String? = null
    ): Single<Result<SafeVehicleResponseWrapper>>
}
