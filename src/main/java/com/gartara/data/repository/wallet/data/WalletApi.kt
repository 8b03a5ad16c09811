/*
 * Fetches the wallets for a country, passing its id as the country_id query parameter.
 */
package com.gartara.data.repository.wallet.data

import com.gartara.data.entity.wallet.response.WalletResponse

import io.reactivex.Single

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET
import retrofit2.http.Query

interface WalletApi {

    @GET("wallets")
    fun getWallets(@Query("country_id") countryId: Int): Single<Result<List<WalletResponse>>>
}
