/*
 * Domain contract for review-prompt state: days since the last round, the snooze counter, the
 * omitted flag and their updates.
 */
package com.gartara.dradavel.domain.repository

interface InAppReviewRepository {
    suspend fun getNumberOfDaysSinceLastRound(): Long
    suspend fun getSnoozedRoundsCount(): Int
    suspend fun isOmitted(): Boolean
    suspend fun omit()
    suspend fun resetLastRoundDate()
    suspend fun resetSnoozeValue()
    suspend fun snooze()
    suspend fun updateLastRoundDate()
}
