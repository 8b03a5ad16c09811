package com.gartara.airtime.data.remote

import payments.airtime.WithdrawRequestWrapper
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Wallet withdrawal endpoint.
 */
interface WithdrawService {

  /**
   * Submits a withdrawal request.
   */
  @POST("/api/v1/withdrawals")
  suspend fun withdraw(
    @Body request: WithdrawRequestWrapper,
  )
}
