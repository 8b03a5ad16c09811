/*
 * Retrofit calls that fetch mobile network provider prefixes and submit a top-up deposit request.
 */
package com.gartara.mobile_money_deposit.data.datasources.remotes

import topup.api.model.ProviderPrefixResponse
import topup.api.model.TopUpRequestResponseWrapper
import topup.api.model.TopupDepositRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface RemoteService {
    @GET
    @Headers("shouldNotAuthed: true")
    suspend fun getMNOProviders(
        @Url url: String = "https://static.example/providers/mno-providers.json"
    ): List<ProviderPrefixResponse>

    @POST("deposits/topup_deposit")
    suspend fun sendTopUpRequest(
        @Body body: TopupDepositRequest,
    ): TopUpRequestResponseWrapper

}
