/*
 * Maps the version check status to update analytics names: FORCE selects the force_ variant, and
 * every other status selects the suggested_ one.
 */
package app.analytics3

import app.analytics2.AnalyticsEvent
import app.analytics2.NamedAnalyticsEvent
import com.gartara.domain.entity.configuration.CheckVersion

class UpdateEvents {

    companion object factory {

        fun updateNowEvent(checkVersionStatus: CheckVersion.CheckVersionStatus): AnalyticsEvent = NamedAnalyticsEvent.EMPTY.build(
                if (checkVersionStatus == CheckVersion.CheckVersionStatus.FORCE) {
                    "force_update_now"
                } else {
                    "suggested_update_now"
                })

        /**
         * Returns the plain screen name String, not an event, using the same FORCE rule as
         * updateNowEvent.
         */
        fun updateScreenName(checkVersionStatus: CheckVersion.CheckVersionStatus) =
                if (checkVersionStatus == CheckVersion.CheckVersionStatus.FORCE) {
                    "force_update_screen"
                } else {
                    "suggested_update_screen"
                }

        /**
         * Takes no status argument and always reports the suggested variant.
         */
        fun updateLaterEvent(): AnalyticsEvent = NamedAnalyticsEvent.EMPTY.build("suggested_update_later")
    }
}
