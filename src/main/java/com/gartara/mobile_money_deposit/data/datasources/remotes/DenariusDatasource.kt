/*
 * Retrofit endpoints for top-up fees, OTP request and verification, and transaction status
 * lookups. The OTP calls return Response<Unit>, so callers read the status code instead of getting
 * an exception on error codes; the other calls return parsed bodies.
 */
package com.gartara.mobile_money_deposit.data.datasources.remotes

import com.google.gson.JsonObject
import topup.api.model.GetTransactionByIdResponseWrapper
import topup.api.model.RequestOTPRequest
import topup.api.model.TopUpAvailabilityResponse
import topup.api.model.VerifyOTPRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface DenariusDatasource {
    @GET("/api/v1/transactions/settings/commissions/topup")
    suspend fun getFees(@Query("currency") currency: String): JsonObject

    @POST("/api/v1/verification_codes")
    suspend fun requestOTP(@Body requestOTPRequest: RequestOTPRequest): Response<Unit>

    @POST("/api/v1/verify_code")
    suspend fun verifyOTP(@Body request: VerifyOTPRequest): Response<Unit>

    /**
     * With all defaults this requests
     * /api/v1/transactions/pending/status?type=wallet_deposit&subtype=mom.
     */
    @GET("/api/v1/transactions/{status}/status")
    suspend fun getTransactionsByStatus(
        @Path("status") status: String = "pending",
        @Query("type") type: String = "wallet_deposit",
        @Query("subtype") subtype: String = "mom",
    ): TopUpAvailabilityResponse

    /**
     * For id 42 the request becomes /api/v1/transactions/42/root?type=wallet_deposit.
     */
    @GET("/api/v1/transactions/{id}/root")
    suspend fun getTransactionStatus(
        @Path("id") id: String,
        @Query("type") type: String = "wallet_deposit",
    ): GetTransactionByIdResponseWrapper
}
