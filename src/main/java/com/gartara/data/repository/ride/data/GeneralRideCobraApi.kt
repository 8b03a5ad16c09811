/*
 * Declares two Retrofit calls to the same price-estimation endpoint. One parses a single estimate
 * wrapper. The other adds service type, feature flags and optional stops, and parses a list
 * wrapper.
 */
package com.gartara.data.repository.ride.data

import com.gartara.data.entity.ride.response.RideEstimateResponseWrapper
import com.gartara.data.entity.ride.response.RideEstimateResponseWrapperList

import io.reactivex.Single

import java.util.HashMap

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface GeneralRideCobraApi {
    @GET("rides/price-estimation")
    fun getRideEstimate(
        @Query("cityId") cityId: Int?,
        @Query("originLat") originLat: Double,
        @Query("originLng") originLng: Double,
        @Query("destinationLat") destinationLat: Double,
        @Query("destinationLng") destinationLng: Double,
        @Query("serviceId") serviceId: Int,
        @Query("type") type: String,
        @Query("city") city: String
    ): Single<Result<RideEstimateResponseWrapper>>


    /**
     * The Boolean flags default to true and are always sent. The two nullable flags default to
     * null, which leaves them out of the URL. Each stops entry becomes its own key=value query
     * pair, encoded by Retrofit because encoded is false. An empty map adds nothing.
     */
    @GET("rides/price-estimation")
    fun getRideEstimateList(
        @Query("cityId") cityId: Int?,
        @Query("originLat") originLat: Double,
        @Query("originLng") originLng: Double,
        @Query("destinationLat") destinationLat: Double,
        @Query("destinationLng") destinationLng: Double,
        @Query("serviceId") serviceId: Int,
        @Query("type") type: String,
        @Query("city") city: String,
        @Query("service_type") serviceType: String,
        @Query("pricing_tiers") pricingTiers: Boolean = true,
        @Query("allow_ev") allowEV: Boolean = true,
        @Query("allow_comfort") allowComfort: Boolean = true,
        @Query("allow_mtn_estimates") mtnEstimate: Boolean = true,
        @Query("allow_card_estimates") cardEstimate: Boolean = true,
        @Query("allow_flexipay_estimates") flexiPayEstimate: Boolean = true,
        @Query("is_send_cash_enabled") isSendCashEnabled: Boolean? = null,
        @Query("is_nxtpe_enabled") isNxtPy: Boolean? = null,
        @QueryMap(encoded = false) stops: HashMap<String, Double> = hashMapOf()
    ): Single<Result<RideEstimateResponseWrapperList>>


}
