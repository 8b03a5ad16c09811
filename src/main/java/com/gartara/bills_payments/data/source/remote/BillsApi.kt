/*
 * Declares Retrofit suspend endpoints for two calls: a wallet's recent bills, and a POST to
 * transaction-limits. Both paths are relative, so they resolve under the base URL of whichever
 * Retrofit instance builds this interface.
 */
package com.gartara.bills_payments.data.source.remote

import app.billpayments.data.GetSolraBexRequest
import app.billpayments.data.GetSolraBexResponse
import app.billpayments.data.RecentBillResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface BillsApi {

    /**
     * Retrofit leaves a null source out of the query string, so that request carries only the
     * wallet path.
     */
    @GET("wallets/{wallet_id}/recent-bills")
    suspend fun getRecentBills(
        @Path("wallet_id") walletId: Int?, @Query("source") source: String?
    ): List<RecentBillResponse>

    @POST("transaction-limits")
    suspend fun getSolraBex(@Body request: GetSolraBexRequest): GetSolraBexResponse
}
