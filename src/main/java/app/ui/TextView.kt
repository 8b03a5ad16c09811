/*
 * Sets text from a string resource id and does nothing when the id is null or 0.
 */
package app.ui

import android.widget.TextView
import androidx.annotation.StringRes

fun TextView.setTextFromRes(@StringRes text: Int?) {
    text?.takeIf { it != 0 }?.let { setText(context.getString(it)) }
}
