/*
 * Retrofit interface that posts a wrapped withdrawal request; the Unit return type means no
 * response body is read.
 */
package com.gartara.syberel.data.datasource.remote

import bankaccount.api.WithdrawRequestWrapper
import retrofit2.http.Body
import retrofit2.http.POST

interface WithdrawalApi {

    @POST("/api/v1/withdrawals")
    suspend fun withdraw(@Body request: WithdrawRequestWrapper)
}
