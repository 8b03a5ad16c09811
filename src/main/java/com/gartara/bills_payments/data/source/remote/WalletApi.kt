/*
 * Declares a suspending Retrofit GET on wallets, sending the country id as a query parameter and
 * returning WalletServer items.
 */
package com.gartara.bills_payments.data.source.remote

import com.gartara.bills_payments.data.entity.WalletServer
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Remote API specifications for [com.gartara.bills_payments.data.entity.WalletServer]
 */
interface WalletApi {

    @GET("wallets")
    suspend fun getWallets(
        @Query("country_id") countryId: String
    ): List<WalletServer>
}
