/*
 * Declares the billing endpoint that posts a PurchaseRequest as the JSON body.
 */
package com.gartara.buydata.data.remote

import com.gartara.buydata.data.entity.PurchaseRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface BillingRetrofitService {

    @POST("users/pay/bill")
    suspend fun purchase(@Body request: PurchaseRequest): Unit
}
