/*
 * Keeps three values in the preference store for prompting a review: a snooze counter, the date of
 * the last round, and an omit flag. Counter reads turn null or -1 into 0. The date is saved as a
 * yyyy-MM-dd string with Locale.US, and the same pattern and locale are used to parse it. The
 * first date read with no stored value saves today.
 */
package com.gartara.dradavel.data.local

import app.datastore.PreferenceStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class InAppReviewStore(private val dataStoreManager: PreferenceStore) {

    /**
     * Null and -1 both read as 0.
     */
    suspend fun getSnoozeCounterValue(): Int =
        dataStoreManager.getInt(SNOOZE_COUNTER_KEY).map { if (it != null && it != -1) it else 0 }.first()

    suspend fun incrementSnoozeCounter() {
        // The same null/-1-to-0 mapping runs before adding one, so a stored -1 becomes 1.
        val currentValue = dataStoreManager.getInt(SNOOZE_COUNTER_KEY).map { if (it != null && it != -1) it else 0 }.first()
        dataStoreManager.saveInt(SNOOZE_COUNTER_KEY, currentValue.inc())
    }

    suspend fun resetSnoozeValue() {
        dataStoreManager.saveInt(SNOOZE_COUNTER_KEY, 0)
    }

    /**
     * Parsing gives midnight of the stored day in the default time zone. If parse returns null,
     * the current time is used.
     */
    suspend fun getLastRoundDate(): Date = dataStoreManager.getString(LAST_ROUND_DATE_KEY).map { valueFromStore ->
        if (valueFromStore == "NO_VALUE") {
            // No date stored yet: today's date is saved and used
            val now = Calendar.getInstance().time
            // Saving here makes later reads return this same day rather than a new current time.
            updateLastRoundDate(now)
            now
        } else
            SimpleDateFormat(DATE_PATTERN, Locale.US).parse(valueFromStore) ?: Calendar.getInstance().time
    }.first()

    suspend fun updateLastRoundDate(date: Date) {
        // Only year, month and day are kept, so the time of day is lost.
        dataStoreManager.saveString(LAST_ROUND_DATE_KEY, SimpleDateFormat(DATE_PATTERN, Locale.US).format(date))
    }

    /**
     * Reads false when nothing has been saved under the key.
     */
    suspend fun isOmitted(): Boolean = dataStoreManager.getBoolean(OMIT_KEY, false).first()

    suspend fun omit() {
        dataStoreManager.saveBoolean(OMIT_KEY, true)
    }

    companion object {
        private const val DATE_PATTERN = "yyyy-MM-dd"
        private const val LAST_ROUND_DATE_KEY = "last_round_date"
        private const val OMIT_KEY = "skip_for_session"
        private const val SNOOZE_COUNTER_KEY = "snooze_counter"
    }
}
