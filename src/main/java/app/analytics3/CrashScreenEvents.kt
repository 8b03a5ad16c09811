/*
 * Builds the crash-screen analytics event, carrying the crashing class name and package as its two
 * properties.
 */
package app.analytics3

import app.analytics2.AnalyticsEvent
import app.analytics2.NamedAnalyticsEvent

class CrashScreenEvents {

    companion object Factory {

        fun crashScreenEvent(className: String, packageName: String): AnalyticsEvent = NamedAnalyticsEvent.EMPTY.build("app_crash_screen", listOf("class_name" to className, "package" to packageName))

    }

}
