/*
 * Records a new last round date and then clears the snooze value, both through the review
 * repository, in one parameterless call.
 */
package com.gartara.dradavel.domain.usecase

import com.gartara.android_core.usecases.UseCase
import com.gartara.dradavel.domain.repository.InAppReviewRepository

class UpdateLastRoundDateUseCase(
    private val repository: InAppReviewRepository
) : UseCase<Unit, Unit>() {
    override suspend fun doWork(parameters: Unit) {
        repository.updateLastRoundDate()
        repository.resetSnoozeValue()
    }
}
