/*
 * Declares one Retrofit GET for the passenger's real-time notifications. The response comes as a
 * Result inside a Single, so network failures arrive as values the caller must check.
 */
package com.gartara.data.repository.realtimestatus.data

import com.gartara.data.entity.realtimestatus.RealTimeStatusResponse

import io.reactivex.Single

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET

interface RealTimeStatusApi {
    @GET("passengers/real-time-notifications")
    fun getRealTimeStatus(): Single<Result<RealTimeStatusResponse>>
}
