/*
 * Declares the Retrofit call that sends a feedback request body as a POST to the users/review
 * endpoint.
 */
package com.gartara.dradavel.data.remote

import com.gartara.dradavel.data.entity.PostFeedbackRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface FeedbackRetrofitService {
    @POST("users/review")
    suspend fun postFeedback(@Body request: PostFeedbackRequest)
}
