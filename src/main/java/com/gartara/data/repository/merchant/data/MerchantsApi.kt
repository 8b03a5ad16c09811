/*
 * Queries merchants for the food screens: paged near-by searches with or without a filter, one
 * merchant by id, its dish categories, dishes and extras, and promoted banners for a city. Each
 * call returns a Single of Result. The list endpoints parse a bare JSON array rather than a
 * wrapper object.
 */
package com.gartara.data.repository.merchant.data

import com.gartara.data.entity.banner.BannerResponse
import com.gartara.data.entity.merchant.DishCategoryResponse
import com.gartara.data.entity.merchant.MenuItemResponse
import com.gartara.data.entity.merchant.MenuResponse
import com.gartara.data.entity.merchant.MerchantResponse
import com.gartara.data.entity.merchant.PaginationMerchantResponse
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface MerchantsApi {

    /**
     * Pages are requested by number, and a caller that omits perPage sends 25 per page. The query
     * text is always sent, so an empty string still appears as query= in the URL.
     */
    @GET("merchants/near-by")
    fun getMerchantsNearBy(
        @Query("city_id") cityId: Int,
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
        @Query("query") query: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int = 25,
    ): Single<Result<PaginationMerchantResponse>>

    /**
     * Uses the same endpoint and paging as getMerchantsNearBy, plus a filter parameter that
     * carries the type argument.
     */
    @GET("merchants/near-by")
    fun getMerchantsNearByWithFilter(
        @Query("filter") type: String,
        @Query("city_id") cityId: Int,
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
        @Query("query") query: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int = 25,
    ): Single<Result<PaginationMerchantResponse>>

    @GET("merchants/{merchant_id}")
    fun getMerchantById(
        @Path("merchant_id") merchantId: String,
    ): Single<Result<MerchantResponse>>

    @GET("merchants/{merchant_id}/dish-categories")
    fun getDishCategories(
        @Path("merchant_id") merchantId: String,
    ): Single<Result<List<DishCategoryResponse>>>

    @GET("merchants/{merchant_id}/dishes")
    fun getMenus(
        @Path("merchant_id") merchantId: String,
    ): Single<Result<List<MenuResponse>>>

    @GET("merchants/{merchant_id}/extras")
    fun getExtras(
        @Path("merchant_id") merchantId: String,
    ): Single<Result<List<MenuItemResponse>>>

    /**
     * Returns banners, not merchants, from the merchants/promoted path; position is sent as given,
     * next to the city id.
     */
    @GET("merchants/promoted")
    fun getBannerList(
        @Query("city_id") cityId: Int,
        @Query("position") position: String
    ): Single<Result<List<BannerResponse>>>

}
