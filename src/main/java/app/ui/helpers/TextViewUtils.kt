package app.ui.helpers

import android.widget.TextView
import app.helpers.formatAmount
import app.R.string as StringResources

/**
 * @param start [Pair] of drawables resources (is id, color (optional))
 * @param end [Pair] of drawables resources (is id, color (optional))
 * @param top [Pair] of drawables resources (is id, color (optional))
 * @param bottom [Pair] of drawables resources (is id, color (optional))
 */
fun TextView.setDrawables(
    start: Pair<Int?, Int?>? = null,
    end: Pair<Int?, Int?>? = null,
    top: Pair<Int?, Int?>? = null,
    bottom: Pair<Int?, Int?>? = null
) {
    val startId = this.loadIconWithTint(start?.first, start?.second);
    val endId = this.loadIconWithTint(end?.first, end?.second);
    val topId = this.loadIconWithTint(top?.first, top?.second);
    val bottomId = this.loadIconWithTint(bottom?.first, bottom?.second);

    // Relative placement means start and end swap sides in right-to-left layouts.
    setCompoundDrawablesRelativeWithIntrinsicBounds(startId, topId, endId, bottomId);
}

/** set masked text on [TextView]. */
fun TextView.setAmountText(amount: Double, currency: String, hidden: Boolean = false) {
    // When hidden, the same fixed mask as setMaskedText is used, so the real amount is never
    // formatted.
    val formatted = if (hidden.not()) amount.formatAmount() else "••••••";

    this.text = resources.getString(StringResources.amount, currency, formatted);
}

fun TextView.setMaskedText() {
    this.text = "••••••";
}
