/*
 * Saves and reads one millisecond timestamp in SharedPreferences. When none has been saved, the
 * read returns the current time, so an unset value cannot be told apart from one saved at the
 * moment of reading.
 */
package app.configuration2

import android.content.SharedPreferences
import app.prefs.GsonProviderHolder

class PermissionNotificationStorage(
    private val preferences: SharedPreferences
) : GsonProviderHolder() {

    fun setPermissionNotificationTime(timeMillis: Long) {
        preferences.edit().putLong(SCHEDULE_PERMISSION_NOTIFICATION_KEY, timeMillis).apply()
    }

    fun getPermissionNotificationTime(): Long =
        preferences.getLong(
            SCHEDULE_PERMISSION_NOTIFICATION_KEY,
            System.currentTimeMillis()
        )

    companion object {
        private const val SCHEDULE_PERMISSION_NOTIFICATION_KEY = "SCHEDULE_PERMISSION_NOTIFICATION_KEY"
    }
}
