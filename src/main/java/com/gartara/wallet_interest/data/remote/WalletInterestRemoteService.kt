/*
 * Declares two Retrofit GET endpoints, called from coroutines: one returns the current wallet
 * interest earnings and the other returns the interest structure.
 */
package com.gartara.wallet_interest.data.remote

import com.gartara.wallet_interest.data.entity.WalletInterestEarningsResponse
import com.gartara.wallet_interest.data.entity.WalletInterestStructureResponse

import retrofit2.http.GET

interface WalletInterestRemoteService {
    @GET("interest-on-wallet/current")
    suspend fun getWalletInterestEarnings(): WalletInterestEarningsResponse

    @GET("interest-on-wallet/structure")
    suspend fun getWalletInterestStructure(): WalletInterestStructureResponse
}
