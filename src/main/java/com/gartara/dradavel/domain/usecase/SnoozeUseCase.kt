/*
 * Exposes the review repository's snooze call as a use case that takes no input and returns
 * nothing.
 */
package com.gartara.dradavel.domain.usecase

import com.gartara.android_core.usecases.UseCase
import com.gartara.dradavel.domain.repository.InAppReviewRepository

class SnoozeUseCase(
    private val repository: InAppReviewRepository,
) : UseCase<Unit, Unit>() {
    override suspend fun doWork(parameters: Unit) {
        repository.snooze()
    }
}
