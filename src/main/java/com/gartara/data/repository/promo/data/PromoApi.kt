/*
 * Retrofit interface for voucher and promotion calls: checking a code, listing a user's active
 * promos, attaching a code, paging through rewards, loading a splash promo and requesting an
 * assignment. Each reply is wrapped in an RxJava Result, so network failures show up inside it
 * rather than as errors.
 */
package com.gartara.data.repository.promo.data

import com.gartara.data.entity.promo.CheckPromoResponseWrapper
import com.gartara.data.entity.promo.PromoResponse
import com.gartara.data.entity.promo.PromoResponseWrapper
import com.gartara.data.entity.promo.PromoXDetailsResponseWrapper
import com.gartara.data.entity.promo.PromoXResponseWrapper
import com.gartara.data.entity.promo.PromoXRewardsResponseWrapping
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PromoApi {

    @GET("voucher/check/{code}")
    fun checkPromoCode(@Path("code") code:String):
      Single<Result<CheckPromoResponseWrapper>>

    /**
     * Same path, method and return type as checkPromoCode, so both send an identical GET for a
     * given code.
     */
    @GET("voucher/check/{code}")
    fun getPromo(@Path("code") code:String):
            Single<Result<CheckPromoResponseWrapper>>


    /**
     * Omitting serviceType queries with service_type=send.
     */
    @GET("voucher/active-promos-all/{user_uuid}")
    fun getAllUserPromos(@Path("user_uuid") userUUID:String,
                         @Query("service_type") serviceType: String = "send"
    )
            : Single<Result<PromoResponseWrapper>>


    @PATCH("voucher/attach/{code}")
    fun redeemingVoucher(@Path("code") code:String):
            Single<Result<PromoXDetailsResponseWrapper>>

    /**
     * limit and offset are passed through unchanged for paging; a null isEarned drops the
     * is_earned parameter so the filter is not sent.
     */
    @GET("voucher/promo-tracker/promotion-list/{user_uuid}")
    fun getPromoXRewards(
        @Path("user_uuid") userId: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("is_earned") isEarned: Boolean?,
        @Query("country_iso_code") countryIsoCode:String
    ): Single<Result<PromoXRewardsResponseWrapping>>

    @GET("voucher/promo-tracker/splash/{user_uuid}")
    fun getSplashPromo(@Path("user_uuid") userId: String, @Header("accept")accept:String = "*/*"): Single<Result<PromoXResponseWrapper>>

    /**
     * Takes no arguments, so the POST carries no body, path or query data of its own.
     */
    @POST("voucher/assign")
    fun checkAssignedPromoCode():
            Single<Result<PromoResponse>>
}
