/*
 * Builds named analytics events for the top-up flow. The confirmation events share four top_up_
 * fields added by the private withTopUpFields extension, and the error event appends failure
 * fields after them. The result-screen events carry only a message.
 */
package app.analytics3

import com.gartara.domain.entity.extensions.getErrorStatusAndErrorMessage
import app.analytics2.NamedAnalyticsEvent
import app.request.model.AnalyticsTopUp

class TopUpAnalytics {

    companion object {
        fun confirmationError(
            analyticsTopUp: AnalyticsTopUp,
            throwable: Throwable
        ) = NamedAnalyticsEvent.EMPTY.build(
            "top_up_confirmation_error",
            ArrayList<Pair<String, Any?>>().apply {
                // Runs on the apply receiver, so its return value is not needed here; the four
                // top-up fields land before the error fields added on the next line.
                withTopUpFields(analyticsTopUp)
                addAll(throwable.getErrorStatusAndErrorMessage())
            }
        )

        fun confirmationRequested(analyticsTopUp: AnalyticsTopUp) =
            NamedAnalyticsEvent.EMPTY.build(
                "top_up_confirmation_requested",
                ArrayList<Pair<String, Any?>>().withTopUpFields(analyticsTopUp)
            )

        fun confirmationTimeout(analyticsTopUp: AnalyticsTopUp) =
            NamedAnalyticsEvent.EMPTY.build(
                "top_up_confirmation_timeout",
                ArrayList<Pair<String, Any?>>().withTopUpFields(analyticsTopUp)
            )

        fun expiredScreen(message: String) = NamedAnalyticsEvent.EMPTY.build(
            "top_up_expired_screen",
            mutableListOf<Pair<String, Any?>>("message" to message)
        )

        fun failedScreen(message: String) = NamedAnalyticsEvent.EMPTY.build(
            "top_up_failed_screen",
            mutableListOf<Pair<String, Any?>>("message" to message)
        )

        fun successScreen(message: String) = NamedAnalyticsEvent.EMPTY.build(
            "top_up_success_screen",
            mutableListOf<Pair<String, Any?>>("message" to message)
        )

        /**
         * Appends rather than replaces, so any pairs already in the list stay first, and apply
         * returns the same list so a caller can pass the call straight to build. For example, an
         * empty list ends with exactly four entries, in the order currency, phone number, country
         * code, amount.
         */
        private fun MutableList<Pair<String, Any?>>.withTopUpFields(analyticsTopUp: AnalyticsTopUp) =
            apply {
                addAll(
                    listOf(
                        "top_up_currency" to analyticsTopUp.currency,
                        "top_up_phone_number" to analyticsTopUp.phoneNumber,
                        "top_up_country_code" to analyticsTopUp.countryISOCode,
                        "top_up_amount" to analyticsTopUp.amount
                    )
                )
            }
    }
}
