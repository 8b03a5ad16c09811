/*
 * Retrofit endpoints that check a mobile money transfer: limit check, transaction limits and fees.
 * Each is a suspending POST with a body.
 */
package com.gartara.wallet_to_mobile_money.data.datasource.remote

import app.mobilemoney.api.GetTransferFeesRequest
import app.mobilemoney.api.GetTransferFeesResponse
import app.mobilemoney.api.LimitCheckRequest
import app.mobilemoney.api.SolraBexRequest
import app.mobilemoney.api.TransactionsLimitsResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface TransactionsService {

    @POST("users/transfer-to-mobile-money-check")
    suspend fun limitCheck(@Body request: LimitCheckRequest)

    /**
     * The leading slash resolves this path from the host root and ignores any path in the base
     * URL.
     */
    @POST("/v2/transaction-limits")
    suspend fun getTransactionsLimits(@Body request: SolraBexRequest): TransactionsLimitsResponse

    @POST("users/transfer-fees")
    suspend fun getFees(@Body request: GetTransferFeesRequest): GetTransferFeesResponse
}
