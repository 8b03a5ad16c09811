/*
 * Retrofit endpoints for credit transfers: sending one, pre-checking one, and listing recent or
 * contact-matched recipients. Each returns a Single of Result, so HTTP and network failures arrive
 * as values to inspect rather than as stream errors.
 */
package com.gartara.data.repository.share.data

import com.gartara.data.entity.share.request.ContactFilterRequest
import com.gartara.data.entity.share.request.ShareCreditRequest
import com.gartara.data.entity.share.request.ShareCreditValidationRequest
import com.gartara.data.entity.share.response.ShareBeneficiaryResponse

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ShareApi {

    @POST("users/transfer")
    fun shareCredit(@Body shareCreditRequest: ShareCreditRequest): Single<Result<ResponseBody>>

    /**
     * count is sent as a query parameter and limits how many recent recipients the server returns.
     */
    @GET("users/recent-transfer-recipients")
    fun getShareRecentBeneficiaryList(@Query("count") count: Int): Single<Result<List<ShareBeneficiaryResponse>>>

    /**
     * Posts the contact phone numbers; the reply lists the recipients the server matches.
     */
    @POST("users/filter-contacts")
    fun getShareFriendsBeneficiaryList(@Body contactList: ContactFilterRequest): Single<Result<List<ShareBeneficiaryResponse>>>

    @POST("users/transfer-check")
    fun shareCreditCheck(@Body shareCreditRequest: ShareCreditValidationRequest): Single<Result<ResponseBody>>
}
