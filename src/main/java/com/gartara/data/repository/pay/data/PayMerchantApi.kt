/*
 * Retrofit interface that posts a merchant payment request and hands back the raw, unparsed
 * response body inside an RxJava Result.
 */
package com.gartara.data.repository.pay.data

import com.gartara.data.entity.pay.request.PayMerchantRequest
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.POST

interface PayMerchantApi {
    @POST("partner/vendor/pay")
    fun payMerchant(@Body request: PayMerchantRequest): Single<Result<ResponseBody>>
}
