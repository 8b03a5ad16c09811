/*
 * Implements the in-app review repository over a local store. It turns the stored last-round date
 * into a whole-day count and stamps updates with the current time. Snooze counting and the omitted
 * flag are handed to the store unchanged.
 */
package com.gartara.dradavel.data.repository

import com.gartara.dradavel.data.local.InAppReviewStore
import com.gartara.dradavel.domain.repository.InAppReviewRepository
import java.util.Calendar
import java.util.concurrent.TimeUnit

class InAppReviewRepositoryImpl(private val inAppReviewStore: InAppReviewStore) :
    InAppReviewRepository {
    override suspend fun getNumberOfDaysSinceLastRound(): Long {
        val previousTime = inAppReviewStore.getLastRoundDate().time
        val currentTime = Calendar.getInstance().time.time

        // Conversion truncates toward zero, so 47 hours elapsed gives 1 day, and a stored date
        // later than now yields a negative count.
        return TimeUnit.DAYS.convert(currentTime - previousTime, TimeUnit.MILLISECONDS)
    }

    override suspend fun getSnoozedRoundsCount(): Int {
        return inAppReviewStore.getSnoozeCounterValue()
    }

    override suspend fun isOmitted(): Boolean {
        return inAppReviewStore.isOmitted()
    }

    override suspend fun omit() {
        inAppReviewStore.omit()
    }

    override suspend fun resetLastRoundDate() {
        inAppReviewStore.getLastRoundDate()
    }

    override suspend fun resetSnoozeValue() {
        inAppReviewStore.resetSnoozeValue()
    }

    override suspend fun snooze() {
        inAppReviewStore.incrementSnoozeCounter()
    }

    override suspend fun updateLastRoundDate() {
        inAppReviewStore.updateLastRoundDate(Calendar.getInstance().time)
    }
}
