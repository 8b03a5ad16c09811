/*
 * Backs the food ordering flow: it checks whether a location can receive deliveries, asks for an
 * order estimation, places an order, reads an order back by id and acknowledges a rejected
 * delivery. Requests go out as JSON bodies or as path and query values, and every reply comes
 * wrapped in a Single of Result.
 */
package com.gartara.data.repository.food.data

import com.gartara.data.entity.food.request.FoodOrderEstimationRequest
import com.gartara.data.entity.food.request.FoodOrderRequest
import com.gartara.data.entity.food.response.DeliveryLocationVerificationResponse
import com.gartara.data.entity.food.response.FoodOrderEstimationResponse
import com.gartara.data.entity.food.response.FoodOrderResponse
import com.gartara.data.entity.ride.response.FoodDetailsResponse
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FoodApi {

    /**
     * Retrofit leaves out any of cityId, countryId or merchantId that is null, so the request can
     * carry only lat and lng.
     */
    @GET("food/check-delivery-location")
    fun checkDeliveryLocation(
        @Query("lat") latitude: Double,
        @Query("lng") longitude: Double,
        @Query("city_id") cityId: Int?,
        @Query("country_id") countryId: Int?,
        @Query("merchant_id") merchantId: String?,
    ): Single<Result<DeliveryLocationVerificationResponse>>

    /**
     * The reply is parsed as FoodDetailsResponse, while reading the same order back through
     * getFoodOrder yields FoodOrderResponse.
     */
    @POST("food/orders")
    fun placeOrder(
        @Body foodOrderRequest: FoodOrderRequest
    ): Single<Result<FoodDetailsResponse>>

    @POST("food/orders-estimation")
    fun getEstimation(
        @Body foodOrderEstimationRequest: FoodOrderEstimationRequest
    ): Single<Result<FoodOrderEstimationResponse>>

    @GET("food/orders/{order_id}")
    fun getFoodOrder(
        @Path("order_id") foodOrderId: String
    ): Single<Result<FoodOrderResponse>>

    /**
     * The request has no body, so only the order id in the path says which rejection is
     * acknowledged, and the raw ResponseBody comes back unparsed.
     */
    @POST("food/delivery/{order_id}/ack-rejection")
    fun manualDispatchAcknowledged(
        @Path("order_id") orderId: String
    ): Single<Result<ResponseBody>>

}
