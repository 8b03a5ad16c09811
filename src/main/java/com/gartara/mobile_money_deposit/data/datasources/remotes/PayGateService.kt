/*
 * Retrofit call that lists previously used top-up OTP numbers; its relative path resolves against
 * the base URL.
 */
package com.gartara.mobile_money_deposit.data.datasources.remotes

import topup.api.model.GetLastUsedNumbersResponse
import retrofit2.http.GET

interface PayGateService {
    @GET("charges/topup/otp_numbers")
    suspend fun getLastUsedNumbers(): GetLastUsedNumbersResponse
}
