/*
 * Retrofit interface for two payment lookups: a fee quote built from query parameters and
 * transaction limits fetched by posting a request body, each reply wrapped in an RxJava Result.
 */
package com.gartara.data.repository.pay.data

import com.gartara.data.entity.pay.response.PayTransactionFeesResponse
import com.gartara.data.entity.transaction.SolraBexResponse
import com.gartara.data.entity.wallet.request.GetSolraBexRequest
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PayTransactionApi {
    /**
     * Callers that omit userType send user_type=passenger; amount is an Int, so only whole amounts
     * can be quoted.
     */
    @GET("partner/transaction/fees")
    fun getPayTransactionFees(
        @Query("amount") amount: Int,
        @Query("payment_type") paymentType: String,
        @Query("user_type") userType: String = "passenger"
    ): Single<Result<PayTransactionFeesResponse>>

    @POST("transaction-limits")
    fun getSolraBex(@Body getSolraBexRequest: GetSolraBexRequest): Single<Result<SolraBexResponse>>
}
