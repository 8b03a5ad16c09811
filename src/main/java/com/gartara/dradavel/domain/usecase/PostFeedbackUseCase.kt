/*
 * Sends user feedback through the feedback repository. The text comes in a Parameters value, may
 * be null, and is passed along unchanged.
 */
package com.gartara.dradavel.domain.usecase

import com.gartara.android_core.usecases.UseCase
import com.gartara.dradavel.domain.repository.FeedbackRepository

class PostFeedbackUseCase(
    private val repository: FeedbackRepository
) : UseCase<PostFeedbackUseCase.Parameters, Unit>() {
    override suspend fun doWork(parameters: Parameters) {
        repository.postFeedback(parameters.feedback)
    }

    data class Parameters(
        val feedback: String?
    )
}
