package app.support2

import app.helpers.formatAmount

/**
 * Small helpers the screens share to put content on views: amounts formatted for display, and
 * binding blocks that run only when their content is there.
 */
object BadgeContentBinder {

    /** A number for display: ',' between thousands, '.' before at most two decimals, e.g. "1,234.5". */
    fun format(value: Double): String = value.formatAmount()

    /** An amount of money for display, formatted as [format] does. */
    fun formatAmount(value: Double): String = value.formatAmount()

    /** Runs [block] on the view with the content only when there is a content. */
    fun <V, C> bindContent(view: V, content: C?, block: (V, C) -> Unit) {
        if (content != null) block(view, content)
    }

    /** Runs [block] only when both values are there. */
    fun <A, B> bind(first: A?, second: B?, block: (A, B) -> Unit) {
        if (first != null && second != null) block(first, second)
    }
}
