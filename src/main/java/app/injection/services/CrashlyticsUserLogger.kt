/*
 * Attaches the user's id, full name and a location-screen flag to Crashlytics, so later crash
 * reports carry them.
 */
package app.injection.services

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.gartara.auth_api.domain.User

class CrashlyticsUserLogger {
    fun setUserKeys(user: User, isNewLocationSelection: Boolean) {
        FirebaseCrashlytics.getInstance().setUserId(user.id.toString())
        // The username key joins first and last name with a single space.
        FirebaseCrashlytics.getInstance().setCustomKey(
            "username",
            "${user.firstName} ${user.lastName}"
        )
        FirebaseCrashlytics.getInstance().setCustomKey(
            "is_new_location_selection_screens",
            isNewLocationSelection
        )
    }
}
