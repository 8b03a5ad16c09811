/*
 * Declares one Retrofit call that posts a transfer request to transfers. It returns the raw
 * ResponseBody inside a Result for the caller to parse.
 */
package com.gartara.data.repository.share.data

import com.gartara.data.entity.share.request.TransferRequestWrapper

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.POST

interface TransferApi {


    @POST("transfers")
    fun transfer(
            @Body transferCreditRequest: TransferRequestWrapper
    ): Single<Result<ResponseBody>>
}
