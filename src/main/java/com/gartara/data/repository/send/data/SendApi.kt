/*
 * Declares the Retrofit calls for ordering a send and for pairing one. Both post a
 * CreateSendRequest with a view query and return a Result-wrapped ServiceResponse.
 */
package com.gartara.data.repository.send.data

import com.gartara.data.entity.ride.response.ServiceResponse
import com.gartara.data.entity.send.request.CreateSendRequest

import io.reactivex.Single

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface SendApi {
    /**
     * This posts to rides/send, so send orders share the rides path prefix with RideApi.orderRide.
     */
    @POST("rides/send")
    fun orderSend(
        @Body body: CreateSendRequest,
        @Query("view") view: String
    ): Single<Result<ServiceResponse>>

    /**
     * This mirrors RideApi.pairGartaRa, but under rides/send and with a send request body.
     */
    @POST("rides/send/pair")
    fun pairGartaRa(
        @Body body: CreateSendRequest,
        @Query("view") view: String
    ): Single<Result<ServiceResponse>>

}
