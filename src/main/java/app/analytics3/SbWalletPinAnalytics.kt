/*
 * Builds named analytics events for the wallet PIN change and new-PIN confirmation steps, each
 * from a fixed event name through NamedAnalyticsEvent.EMPTY. The confirm and timeout events carry
 * no parameters, and the error events take their parameters only from the failure passed in.
 */
package app.analytics3

import com.gartara.domain.entity.extensions.addErrorStatusAndErrorMessage
import app.analytics2.AnalyticsEvent
import app.analytics2.NamedAnalyticsEvent

class SbWalletPinAnalytics {

    companion object {

        fun pinChangeConfirm(): AnalyticsEvent = NamedAnalyticsEvent.EMPTY.build(
            "sbwallet_pin_change_confirm"
        )

        /**
         * The error parameters start from a fresh empty list on each call, so no parameter list is
         * shared between events; pinNewConfirmError follows the same pattern.
         */
        fun pinChangeConfirmError(throwable: Throwable): AnalyticsEvent = NamedAnalyticsEvent.EMPTY.build(
            "sbwallet_pin_change_confirm_error",
            ArrayList<Pair<String, Any>>().addErrorStatusAndErrorMessage(throwable)
        )

        fun pinChangeConfirmTimeout(): AnalyticsEvent = NamedAnalyticsEvent.EMPTY.build(
            "sbwallet_pin_change_confirm_timeout"
        )

        fun pinNewConfirm(): AnalyticsEvent = NamedAnalyticsEvent.EMPTY.build(
            "sbwallet_pin_new_confirm"
        )

        fun pinNewConfirmError(throwable: Throwable): AnalyticsEvent = NamedAnalyticsEvent.EMPTY.build(
            "sbwallet_pin_new_confirm_error",
            ArrayList<Pair<String, Any>>().addErrorStatusAndErrorMessage(throwable)
        )

        fun pinNewConfirmTimeout(): AnalyticsEvent = NamedAnalyticsEvent.EMPTY.build(
            "sbwallet_pin_new_confirm_timeout"
        )
    }
}
