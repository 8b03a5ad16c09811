/*
 * Retrofit interface that posts a cash-out check request; the reply stays an unparsed ResponseBody
 * inside an RxJava Result.
 */
package com.gartara.data.repository.pay.data

import com.gartara.data.entity.pay.request.ValidateWithdrawRequest
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.POST

interface WithdrawApi {
    @POST("partner/agent/cash-out-check")
    fun validateWithdraw(@Body body: ValidateWithdrawRequest): Single<Result<ResponseBody>>
}
