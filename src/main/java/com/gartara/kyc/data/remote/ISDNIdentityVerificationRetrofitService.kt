/*
 * Declares Retrofit calls to check and submit msisdn identity verification; both return
 * Response<Unit>, so callers judge the outcome by HTTP status alone.
 */
package com.gartara.kyc.data.remote

import com.gartara.kyc.data.entity.VerifyISDNIdentityRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

internal interface ISDNIdentityVerificationRetrofitService {

    @GET("msisdn/me")
    suspend fun getIdentityVerificationStatus(): Response<Unit>

    @POST("msisdn")
    suspend fun verifyIdentity(@Body request: VerifyISDNIdentityRequest): Response<Unit>
}
