/*
 * Domain contract for submitting user feedback text, which may be null.
 */
package com.gartara.dradavel.domain.repository

interface FeedbackRepository {
    suspend fun postFeedback(feedback: String?)
}
