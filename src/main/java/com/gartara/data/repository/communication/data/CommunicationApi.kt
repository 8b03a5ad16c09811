/*
 * Declares the Retrofit calls that page through a user's communications for one city and mark a
 * single communication as read.
 */
package com.gartara.data.repository.communication.data

import com.gartara.data.entity.communication.request.CommunicationReadRequest
import com.gartara.data.entity.communication.response.CommunicationResponse
import com.gartara.data.entity.communication.response.PaginationCommunicationResponse
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

interface CommunicationApi {

    /**
     * per_page falls back to 25 when the caller leaves it out.
     */
    @GET("users/communications")
    fun getCommunications(
        @Query("page") page: Int,
        @Query("city_id") cityId: Int,
        @Query("per_page") perPage: Int = 25
    ): Single<Result<PaginationCommunicationResponse>>

    /**
     * When no body is given, a default CommunicationReadRequest is sent, so callers need to pass
     * only the id.
     */
    @PATCH("users/communications/{communication_id}")
    fun markCommunicationAsRead(
        @Path("communication_id") communicationId: Int,
        @Body body: CommunicationReadRequest = CommunicationReadRequest()
    ): Single<Result<CommunicationResponse>>

}
