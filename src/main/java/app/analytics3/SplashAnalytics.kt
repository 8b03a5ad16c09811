/*
 * Builds splash-screen failure events: errors carry the throwable's status and message fields,
 * while timeouts carry only the event name.
 */
package app.analytics3

import com.gartara.domain.entity.extensions.getErrorStatusAndErrorMessage
import app.analytics2.AnalyticsEvent
import app.analytics2.NamedAnalyticsEvent

class SplashAnalytics {

    companion object {

        fun screenError(throwable: Throwable): AnalyticsEvent = NamedAnalyticsEvent.EMPTY.build(
            "splash_screen_error",
            throwable.getErrorStatusAndErrorMessage()
        )

        fun screenTimeout() = NamedAnalyticsEvent.EMPTY.build("splash_screen_timeout")
    }
}
