/*
 * Small checks for list indices, email strings and near-equality of doubles.
 */
package app.utils

import kotlin.math.abs

/**
 * True for 0 through size-1; always false on an empty list.
 */
fun <T> List<T>.isValidIndex(index: Int): Boolean {
    return index in 0 until this.size
}

fun String.isValidEmail(): Boolean {
    // A blank string fails before the Android email pattern is tried.
    return !this.isNullOrBlank() && android.util.Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

fun Double.isApproximatelyEqual(other: Double): Boolean {
    // Example: 1.0 and 1.0000005 are treated as equal.
    return abs(this - other) <= 0.000001
}
