/*
 * Retrofit calls on /api/v1 paths, whose leading slash makes them resolve from the base URL's host
 * root: one fetches a transaction by id, the other posts a withdrawal and returns nothing.
 */
package com.gartara.buydata.data.remote

import com.gartara.buydata.data.entity.BillDetailsResponseWrapper
import com.gartara.buydata.data.entity.WithdrawRequestWrapper
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface DenariusRetrofitService {
    @GET("/api/v1/transactions/{id}")
    suspend fun getBillDetails(@Path("id") billId: String): BillDetailsResponseWrapper

    @POST("/api/v1/withdrawals")
    suspend fun purchase(@Body request: WithdrawRequestWrapper)

}
