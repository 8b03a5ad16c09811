/*
 * Implements AnalyticsTracker by forwarding calls to a FirebaseAnalytics instance fetched once in
 * init from the given context. Login and logout share one "login" event that carries a boolean
 * flag.
 */
package analytics3

import android.app.Activity
import android.content.Context
import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.UserEvent
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsTracker(context: Context) : AnalyticsTracker {
    private var firebaseAnalytics: FirebaseAnalytics

    /**
     * Both logLogin and logLogout go through here, so a logout is recorded as a "login" event with
     * is_user_logged_in false.
     */
    private fun logLoginState(loggedIn: Boolean) {
        val payload = Bundle()
        payload.putBoolean("is_user_logged_in", loggedIn)
        firebaseAnalytics.logEvent("login", payload)
    }

    /**
     * Sends no event: it sets the user id and one user property per map entry, each value
     * stringified.
     */
    override fun trackEvent(event: UserEvent) {
        firebaseAnalytics.setUserId(event.id.toString())
        for ((key, value) in event.properties) {
            firebaseAnalytics.setUserProperty(key, value.toString())
        }
    }

    /**
     * Reverses trackEvent by setting the user id and every property key of the event to null.
     */
    override fun clearEvent(event: UserEvent) {
        firebaseAnalytics.setUserId(null)
        event.properties.keys.forEach { key ->
            firebaseAnalytics.setUserProperty(key, null)
        }
    }

    override fun logLogin() {
        logLoginState(true)
    }

    override fun setScreen(activity: Activity?, screenName: String?, screenClass: String?) {
        activity?.run { firebaseAnalytics.setCurrentScreen(activity, screenName, screenClass) }
    }

    override fun setUserId(id: String) {
    }

    override fun logLogout() {
        logLoginState(false)
    }

    /**
     * Logs an event named after the property rather than setting a user property.
     */
    override fun setUserProperty(property: AnalyticsEvent) {
        firebaseAnalytics.logEvent(property.name, property.toBundle())
    }

    init {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }
}
