/*
 * Retrofit endpoints for requesting a top-up and acknowledging a top-up notification, each
 * returning a Single Result that carries HTTP or network failures instead of erroring.
 */
package com.gartara.data.repository.topup.data

import com.gartara.data.entity.topup.request.SendTopUpRequest
import topup.api.model.TopUpRequestResponse

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.POST

interface TopUpApi {

    @POST("users/top-up")
    fun requestTopUp(@Body body: SendTopUpRequest): Single<Result<TopUpRequestResponse>>

    /**
     * Sends no body; the reply is kept as a raw ResponseBody.
     */
    @POST("users/top-up-notification-ack")
    fun topUpAcknowledge(): Single<Result<ResponseBody>>
}
