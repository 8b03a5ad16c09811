/*
 * Passes each AnalyticsTracker call on to every tracker in the list, in list order, so callers can
 * treat several trackers as one. The class keeps no state other than the list, so an empty list
 * turns every call into a no-op. Nothing catches exceptions, so if one tracker throws, the
 * trackers after it in the list do not receive that call.
 */
package analytics

import analytics3.AnalyticsTracker
import android.app.Activity
import app.analytics2.AnalyticsEvent
import app.analytics2.UserEvent

class CompositeAnalyticsProvider(private val analyticsProviders: List<AnalyticsTracker>) : AnalyticsTracker {

  override fun trackEvent(event: UserEvent) {
    for (provider in analyticsProviders) {
      provider.trackEvent(event)
    }
  }

  override fun clearEvent(event: UserEvent) {
    for (provider in analyticsProviders) {
      provider.clearEvent(event)
    }
  }

  override fun logLogin() {
    for (provider in analyticsProviders) {
      provider.logLogin()
    }
  }

  /**
   * The nullable activity and names are handed on unchanged, so each tracker must handle null on
   * its own.
   */
  override fun setScreen(activity: Activity?, screenName: String?, screenClass: String?) {
    for (provider in analyticsProviders) {
      provider.setScreen(activity, screenName, screenClass)
    }
  }

  override fun logLogout() {
    for (provider in analyticsProviders) {
      provider.logLogout()
    }
  }

  override fun setUserProperty(event: AnalyticsEvent) {
    for (provider in analyticsProviders) {
      provider.setUserProperty(event)
    }
  }

  override fun setUserId(id: String) {
    for (provider in analyticsProviders) {
      provider.setUserId(id)
    }
  }
}
