/*
 * Static builders for account screen analytics events, each returning a NamedAnalyticsEvent with a
 * fixed name. Properties range from none, through single pairs such as communication_id or
 * promo_code, to error details taken from a throwable. Failures are reported in two ways:
 * getErrorStatusAndErrorMessage supplies the whole property list, while
 * addErrorStatusAndErrorMessage extends a list that already holds the caller's pairs.
 */
package app.analytics3

import app.analytics2.NamedAnalyticsEvent
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.extensions.addErrorStatusAndErrorMessage
import com.gartara.domain.entity.extensions.getErrorStatusAndErrorMessage

class MyAccountEvents {

    companion object Factory {

        fun aboutFacebookEvent() = NamedAnalyticsEvent.EMPTY.build("my_account_about_facebook")

        fun aboutInstagramEvent() = NamedAnalyticsEvent.EMPTY.build("my_account_about_instagram")

        fun aboutLegalEvent() = NamedAnalyticsEvent.EMPTY.build("my_account_about_legal")

        fun aboutTwitterEvent() = NamedAnalyticsEvent.EMPTY.build("my_account_about_twitter")

        fun aboutWebEvent() = NamedAnalyticsEvent.EMPTY.build("my_account_about_web")

        fun communicationDetailEvent(communicationId: String) = NamedAnalyticsEvent.EMPTY.build("my_account_communication_detailscreen", listOf("communication_id" to communicationId))

        /**
         * Chooses the event by throwable type. Failure.Timeout gives the timeout event with only
         * the unread count, and any other throwable gives the error event with the count first and
         * the error pairs after it. Example: 3 unread and a timeout yield
         * my_account_communications_timeout with unread_communications 3.
         */
        fun communicationsLoadEvent(unreadCommunications: Int, throwable: Throwable) =
                if (throwable is Failure.Timeout) {
                    NamedAnalyticsEvent.EMPTY.build("my_account_communications_timeout", listOf("unread_communications" to unreadCommunications))
                } else {
                    NamedAnalyticsEvent.EMPTY.build("my_account_communications_error", mutableListOf<Pair<String, Any>>("unread_communications" to unreadCommunications).addErrorStatusAndErrorMessage(throwable))
                }

        fun communicationsScreenEvent(unreadCommunications: Int) = NamedAnalyticsEvent.EMPTY.build("my_account_communications_screen", listOf("unread_communications" to unreadCommunications))

        fun helpCallEvent() = NamedAnalyticsEvent.EMPTY.build("my_account_help_call_help_line")

        fun helpFeedbackEvent() = NamedAnalyticsEvent.EMPTY.build("my_account_help_send_feedback")

        fun logoutEvent() = NamedAnalyticsEvent.EMPTY.build("my_account_logout")

        fun logoutConfirmEvent() = NamedAnalyticsEvent.EMPTY.build("my_account_logout_confirm")

        /**
         * Unlike communicationsLoadEvent, the logout callers choose between the error and timeout
         * builders themselves.
         */
        fun logoutErrorEvent(throwable: Throwable) = NamedAnalyticsEvent.EMPTY.build("my_account_logout_error", throwable.getErrorStatusAndErrorMessage())

        fun logoutTimeoutEvent() = NamedAnalyticsEvent.EMPTY.build("my_account_logout_timeout")

        fun addPromoEvent(promoCode: String) = NamedAnalyticsEvent.EMPTY.build("my_account_payment_methods_add_promo", listOf("promo_code" to promoCode))

        /**
         * The list is typed with non-null Any values; promo_code goes in first, and the
         * throwable's pairs are added to that same list.
         */
        fun addPromoErrorEvent(promoCode: String, throwable: Throwable) = NamedAnalyticsEvent.EMPTY.build("my_account_payment_methods_add_promo_error", mutableListOf<Pair<String, Any>>("promo_code" to promoCode).addErrorStatusAndErrorMessage(throwable))

        fun addPromoSuccessEvent(promoCode: String) = NamedAnalyticsEvent.EMPTY.build("my_account_payment_methods_add_promo_success", listOf("promo_code" to promoCode))

        fun addPromoTimeoutEvent(promoCode: String) = NamedAnalyticsEvent.EMPTY.build("my_account_payment_methods_add_promo_timeout", listOf("promo_code" to promoCode))

        /**
         * promo_codes is sent as the whole List in one pair, not as one pair per code.
         */
        fun paymentMethodsScreenEvent(defaultPaymentMethod: String, promoCodes: List<String>, balance: String) =
                NamedAnalyticsEvent.EMPTY.build(
                        "my_account_payment_methods_screen", listOf("default_payment_method" to defaultPaymentMethod, "promo_codes" to promoCodes, "balance" to balance))

    }
}
