/*
 * Marks in-app review as omitted through the repository; the status check reads this flag and
 * returns Blocked.
 */
package com.gartara.dradavel.domain.usecase

import com.gartara.android_core.usecases.UseCase
import com.gartara.dradavel.domain.repository.InAppReviewRepository

class OmitUseCase(
    private val repository: InAppReviewRepository
) : UseCase<Unit, Unit>() {
    override suspend fun doWork(parameters: Unit) {
        repository.omit()
    }
}
