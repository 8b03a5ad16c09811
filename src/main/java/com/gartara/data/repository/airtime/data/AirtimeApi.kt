/*
 * Retrofit endpoint that posts a BuyAirtimeRequest and returns the raw body wrapped in Result,
 * which holds either the response or the error.
 */
package com.gartara.data.repository.airtime.data

import com.gartara.data.entity.airtime.request.BuyAirtimeRequest

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.POST

interface AirtimeApi {

    @POST("users/send-airtime")
    fun buyAirtime(@Body body: BuyAirtimeRequest): Single<Result<ResponseBody>>
}
