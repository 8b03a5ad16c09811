/*
 * Retrofit endpoint that posts a withdrawal request; the suspending call returns no body.
 */
package com.gartara.wallet_to_mobile_money.data.datasource.remote

import mobilemoneyapi.WithdrawalRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface WithdrawalsService {

    @POST("/api/v1/withdrawals")
    suspend fun withdraw(@Body request: WithdrawalRequest)
}
