/*
 * Builds the named analytics event sent when the top-up flow starts.
 */
package wallet.topup

import app.analytics2.AnalyticsEvent
import app.analytics2.NamedAnalyticsEvent

class TopUpAnalytics {
    companion object EventFactory {
        fun topUpStartEvent(): AnalyticsEvent {
            return NamedAnalyticsEvent.build("top_up_flow_start")
        }
    }
}
