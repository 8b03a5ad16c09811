/*
 * Decides whether an in-app review may be shown. It returns Blocked when review is omitted.
 * Otherwise it returns Qualified only when the day, snooze and service-count thresholds from the
 * configuration are all met.
 */
package com.gartara.dradavel.domain.usecase

import com.gartara.android_core.usecases.UseCase
import com.gartara.dradavel.domain.repository.ConfigurationRepository
import com.gartara.dradavel.domain.repository.InAppReviewRepository
import com.gartara.dradavel_api.domain.InAppReviewStatus

class CheckStatusUseCase(
    private val configurationRepository: ConfigurationRepository,
    private val inAppReviewRepository: InAppReviewRepository
) : UseCase<CheckStatusUseCase.Parameters, InAppReviewStatus>() {
    override suspend fun doWork(parameters: Parameters): InAppReviewStatus {
        try {
            if (inAppReviewRepository.isOmitted()) return InAppReviewStatus.Blocked

            val configuration = configurationRepository.getConfiguration()
            val numberOfDays = inAppReviewRepository.getNumberOfDaysSinceLastRound()
            val snoozedRounds = inAppReviewRepository.getSnoozedRoundsCount()
            val totalNumberOfSuccessfulServices = parameters.totalNumberOfSuccessfulServices

            // Each snooze pushes the wait out by another round: with 2 snoozes and 30-day rounds,
            // 45 days is under the 60 needed, so the result is NotQualified.
            if (numberOfDays < (snoozedRounds * configuration.roundAgeInDays)) return InAppReviewStatus.NotQualified

            // With zero snoozes the previous check compares against 0 and never fires, so this one
            // enforces at least one full round.
            if (numberOfDays < configuration.roundAgeInDays) return InAppReviewStatus.NotQualified

            if (totalNumberOfSuccessfulServices < configuration.minNumberOfServices) return InAppReviewStatus.NotQualified

            return InAppReviewStatus.Qualified
        } catch (e: Exception) {
            // Any failure is treated as not qualified
        }

        return InAppReviewStatus.NotQualified
    }

    data class Parameters(
        val totalNumberOfSuccessfulServices: Int
    )
}
