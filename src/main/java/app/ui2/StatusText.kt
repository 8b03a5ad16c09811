/*
 * Gives a deposit status event a display message, keeping the event's own text when present and
 * otherwise falling back to localized defaults.
 */
package app.ui2

import android.content.Context
import app.R.string as StringRes
import legacy.DepositStatusEvent
import app.account2.TransactionStatus

fun DepositStatusEvent.withStatusMessage(context: Context) : DepositStatusEvent {
    val statusMessage = when(this.status) {
        TransactionStatus.SUCCESS -> {
            // Only amount-like text is wrapped in the success template: "UGX 5,000" is wrapped,
            // while "Deposit received" is shown unchanged.
            if (this.message.isAmount()) {
                context.getString(StringRes.depositSuccessWithAmount, this.message)
            } else {
                this.message
            }
        }
        TransactionStatus.FAILED -> {
            if (this.message.isEmpty()) {
                context.getString(StringRes.depositFailedDefault)
            } else {
                this.message
            }
        }
        TransactionStatus.PENDING ->
            if (message.isEmpty()) {
                context.getString(StringRes.depositPendingDefault)
            } else {
                message
            }
        // Expired deposits reuse the failed default text.
        TransactionStatus.EXPIRED -> {
            if (this.message.isEmpty()) {
                context.getString(StringRes.depositFailedDefault)
            } else {
                this.message
            }
        }
        else -> ""
    }

    // Returns a copy, leaving the original event untouched; statuses other than the four handled
    // get an empty message.
    return copy(message = statusMessage)
}

/**
 * The whole string must match: up to three letters, one optional whitespace, digits, then comma
 * groups of exactly three. "KES 1,500" and "250" match, but "1,500.50" and "" do not.
 */
fun String.isAmount(): Boolean = this.matches(Regex("[a-zA-Z]{0,3}\\s?[0-9]+(,\\d{3})*"))
