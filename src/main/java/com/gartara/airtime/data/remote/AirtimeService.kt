package com.gartara.airtime.data.remote

import payments.airtime.BuyAirtimeRequest as AirtimeCheckRequest
import payments.airtime.ProviderCodeResponse
import payments.airtime.GetSolraBexRequest as TransactionLimitsRequest
import payments.airtime.GetSolraBexResponse as TransactionLimitsResponse2
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Airtime-related endpoints: provider list, transaction limits, and the
 * pre-send limit check.
 */
interface AirtimeService {

  /**
   * Fetches the MNO provider list.
   *
   * @return list of providers.
   */
  @GET
  @Headers("shouldNotAuthed: true")
  suspend fun getProvidersList(
    @Url url: String = "https://assets.example/providers/mno-providers.json",
  ): List<ProviderCodeResponse>

  /**
   * Retrieves the transaction limits.
   */
  @POST("transaction-limits")
  suspend fun getSolraBex(
    @Body body: TransactionLimitsRequest,
  ): TransactionLimitsResponse2

  /**
   * Validates an airtime send before committing it.
   */
  @POST("users/send-airtime-check")
  suspend fun checkAirtimeLimits(
    @Body body: AirtimeCheckRequest,
  )
}
