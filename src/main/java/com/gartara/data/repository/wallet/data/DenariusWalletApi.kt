/*
 * Retrofit endpoints that list wallets by status and currency, create wallets and fetch a business
 * wallet summary, each wrapped in a Single Result.
 */
package com.gartara.data.repository.wallet.data

import com.gartara.data.entity.wallet.request.CreateWalletRequestWrapper
import com.gartara.data.entity.wallet.response.CentralWalletResponseWrapper
import com.gartara.data.entity.wallet.response.DenariusDefaultWalletResponseWrapper
import com.gartara.data.entity.wallet.response.DenariusWalletResponseWrapper

import io.reactivex.Single

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface DenariusWalletApi {

    /**
     * The status parameter defaults to "active" but comes before the required currency, so Kotlin
     * callers must pass currency by name to keep that default.
     */
    @GET("wallets")
    fun getWallets(
        @Query("status") status: String = "active",
        @Query("currency") currency: String
    ): Single<Result<DenariusWalletResponseWrapper>>

    @POST("wallets")
    fun createWallets(@Body createWalletRequestWrapper: CreateWalletRequestWrapper): Single<Result<DenariusDefaultWalletResponseWrapper>>

    /**
     * Takes the business wallet's UUID as the path segment.
     */
    @GET("wallets/{walletUUID}/business_wallet_summary")
    fun getBusinessWalletSummary(@Path("walletUUID") businessWalletUUID: String): Single<Result<CentralWalletResponseWrapper>>
}
