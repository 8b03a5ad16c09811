/*
 * Builds named analytics events for the airtime screens. The two plain events carry only a name.
 * Every amount-screen event goes through amountEvent, which attaches phone, balance and amount
 * from the given AmountValidation and appends any extra pairs, as otherAmountError does with the
 * error's message.
 */
package events

import app.analytics2.AnalyticsEvent
import app.analytics2.NamedAnalyticsEvent
import validation.AmountValidation

/**
 * Analytics events of the airtime screens. The amount-screen events carry what the screen knew at
 * the time (phone, balance, amount); null values are left out of the event.
 */
object AnalyticsEvents {

    fun airtimeScreenOpened(): AnalyticsEvent = NamedAnalyticsEvent.build("airtime_screen_opened")

    fun introductionContinueClicked(): AnalyticsEvent =
        NamedAnalyticsEvent.build("airtime_introduction_continue_clicked")

    fun screenViewed(validation: AmountValidation): AnalyticsEvent =
        amountEvent("airtime_amount_screen_viewed", validation)

    fun contactPickerOpened(validation: AmountValidation): AnalyticsEvent =
        amountEvent("airtime_contact_picker_opened", validation)

    fun contactSelected(validation: AmountValidation): AnalyticsEvent =
        amountEvent("airtime_contact_selected", validation)

    fun amountConfirmed(validation: AmountValidation): AnalyticsEvent =
        amountEvent("airtime_amount_confirmed", validation)

    fun amountRejected(validation: AmountValidation): AnalyticsEvent =
        amountEvent("airtime_amount_rejected", validation)

    fun otherAmountRequested(validation: AmountValidation): AnalyticsEvent =
        amountEvent("airtime_other_amount_requested", validation)

    fun otherAmountSelected(validation: AmountValidation): AnalyticsEvent =
        amountEvent("airtime_other_amount_selected", validation)

    /**
     * error.message is null for an exception made without a message; the pair is still passed, so
     * the null-dropping applies to it too.
     */
    fun otherAmountError(validation: AmountValidation, error: Throwable): AnalyticsEvent =
        amountEvent("airtime_other_amount_error", validation, "error" to error.message)

    /**
     * Extras follow the three fixed pairs in order, e.g. otherAmountError builds phone, balance,
     * amount, error. An extra reusing one of those keys adds a second pair with that key rather
     * than replacing the first.
     */
    private fun amountEvent(
        name: String,
        validation: AmountValidation,
        vararg extra: Pair<String, Any?>
    ): AnalyticsEvent = NamedAnalyticsEvent.build(
        name,
        listOf(
            "phone" to validation.phone,
            "balance" to validation.balance,
            "amount" to validation.amount
        ) + extra
    )
}
