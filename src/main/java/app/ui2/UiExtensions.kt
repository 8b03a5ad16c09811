/*
 * Helpers for turning grouped amount text back into numbers and for observing LiveData without
 * receiving nulls.
 */
package app.ui2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun String.parseAmount(): Double {
    val unformatted = replace(",", "")
    // "1,234.5" gives 1234.5; non-numeric text, including "", throws NumberFormatException.
    return unformatted.toDouble()
}

inline fun <reified T> LifecycleOwner.observeNonNull(
    data: LiveData<T>,
    crossinline action: (t: T) -> Unit
) {
    // Null values are dropped, so action only ever receives non-null values.
    data.observe(
        this,
        Observer { it?.let(action) }
    )
}

inline fun <T : Any> LiveData<T>.observeNonNullData(lifecycleOwner: LifecycleOwner, crossinline action: (t: T) -> Unit) : Unit =
    observe(lifecycleOwner, Observer { it?.let (action)})

fun String.stripWhitespace(): String = replace(Regex("\\s"), "")
