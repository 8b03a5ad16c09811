/*
 * Retrofit endpoints for paged wallet transactions, paged pending transactions and transactions
 * filtered by status, each wrapped in a Single Result.
 */
package com.gartara.data.repository.transaction.data

import com.gartara.data.entity.transaction.PaginationPendingTransactionResponse
import com.gartara.data.entity.transaction.PaginationTransactionResponse

import io.reactivex.Single

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TransactionApi {

    /**
     * Relative path, so it resolves under the base URL's path; page size defaults to 15.
     */
    @GET("wallets/{wallet_id}/transactions")
    fun getTransactions(
        @Path("wallet_id") walletId: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int = 15
    ): Single<Result<PaginationTransactionResponse>>

    /**
     * The leading slash resolves against the host root, dropping any base URL path; type and
     * subtype left null are omitted from the query.
     */
    @GET("/api/v1/transactions/pending")
    fun getPendingTransactions(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int = 15,
        @Query("type") type: String? = null,
        @Query("subtype") subtype: String? = null
    ): Single<Result<PaginationPendingTransactionResponse>>

    /**
     * The status goes in the path, and type and subtype are required query values.
     */
    @GET("/api/v1/transactions/{status}/status")
    fun getTransactionsByStatus(
        @Path("status") status: String,
        @Query("type") type: String,
        @Query("subtype") subtype: String
    ): Single<Result<PaginationPendingTransactionResponse>>
}
