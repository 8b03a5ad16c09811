/*
 * Implements the feedback repository by wrapping the possibly null feedback text in a request
 * entity and sending it through the Retrofit service.
 */
package com.gartara.dradavel.data.repository

import com.gartara.dradavel.data.entity.PostFeedbackRequest
import com.gartara.dradavel.data.remote.FeedbackRetrofitService
import com.gartara.dradavel.domain.repository.FeedbackRepository

class FeedbackRepositoryImpl(private val feedbackRetrofitService: FeedbackRetrofitService) :
    FeedbackRepository {
    override suspend fun postFeedback(feedback: String?) {
        feedbackRetrofitService.postFeedback(PostFeedbackRequest(feedback))
    }
}
