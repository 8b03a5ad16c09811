/*
 * Retrofit interface for bank endpoints: the bank list, transaction limits and transfer fees.
 */
package com.gartara.syberel.data.datasource.remote

import bankaccount.api.BankResponse
import bankaccount.api.GetTransferFeesRequest
import bankaccount.api.GetTransferFeesResponse
import bankaccount.api.SolraBexRequest
import bankaccount.api.SolraBexResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface BanksApi {

    @GET(value = "banks")
    suspend fun getBanks(): List<BankResponse>

    /**
     * The leading slash makes this path resolve from the base URL's host root, dropping any base
     * path, unlike the relative paths of the other two calls.
     */
    @POST("/v2/transaction-limits")
    suspend fun transactionsLimits(@Body request: SolraBexRequest): SolraBexResponse

    @POST("users/transfer-fees")
    suspend fun getFees(@Body request: GetTransferFeesRequest): GetTransferFeesResponse
}
