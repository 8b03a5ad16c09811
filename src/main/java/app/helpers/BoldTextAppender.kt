/*
 * Appends text to a SpannableStringBuilder and bolds exactly the appended range, using offsets
 * captured before the append.
 */
package app.helpers

import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan

fun appendBold(builder: SpannableStringBuilder, amount: CharSequence) {
    val start = builder.length
    val end = start + amount.length
    builder.append(amount)
    val span: StyleSpan = StyleSpan(Typeface.BOLD)
    builder.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
}
