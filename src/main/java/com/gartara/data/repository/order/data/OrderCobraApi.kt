/*
 * Handles ride billing: it reads the bill for an order, retries billing for an order with a
 * request body, and checks the last bill. All three calls return a Single of Result, so a failed
 * call shows up inside the wrapper rather than as an error.
 */
package com.gartara.data.repository.order.data

import com.gartara.data.entity.order.LastMpesaResponseWraper
import com.gartara.data.entity.order.OrderResponse
import com.gartara.data.entity.order.RetryBillResponse
import com.gartara.data.entity.order.RetryOrderRequest
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface OrderCobraApi {

    @GET("rides/bill/{order_id}")
    fun getOrderBill(
        @Path("order_id") orderId: String
    ): Single<Result<OrderResponse>>

    /**
     * Posts the retry body to the order's bill-retry path; its reply type, RetryBillResponse,
     * differs from the OrderResponse that getOrderBill returns.
     */
    @POST("rides/{order_id}/bill-retry")
    fun retryBill(
        @Path("order_id") orderId: String,
        @Body retryOrderRequest: RetryOrderRequest
    ): Single<Result<RetryBillResponse>>

    /**
     * Sends no path or query values; the endpoint address is fixed.
     */
    @GET("rides/last-bill")
    fun checkLastMpesaBill(
    ): Single<Result<LastMpesaResponseWraper>>
}
