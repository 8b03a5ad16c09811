/*
 * Declares the analytics operations the app calls: event and user-property tracking, screen
 * reporting, user id, and login and logout logging.
 */
package analytics3

import android.app.Activity
import app.analytics2.AnalyticsEvent
import app.analytics2.UserEvent

interface AnalyticsTracker {
    fun trackEvent(event: UserEvent)
    fun clearEvent(event: UserEvent)
    fun logLogin()
    fun setScreen(activity: Activity?, screenName: String?, screenClass: String?)
    fun setUserId(id: String)
    fun logLogout()
    fun setUserProperty(property: AnalyticsEvent)
}
