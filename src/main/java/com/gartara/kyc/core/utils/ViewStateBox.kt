/*
 * Wraps one value so onlyIfChanged fires its callback once for a non-null value, or again whenever
 * forced, while peek reads it at any time.
 */
package com.gartara.kyc.core.utils

internal class ViewStateBox<out T>(private val value: T) {
    private var _beenConsumed: Boolean = false

    fun peek(): T = value

    fun onlyIfChanged(force: Boolean = false, onChanged: (value: T) -> Unit) {
        if ((!_beenConsumed && value != null) || force) {
            onChanged(value)
            _beenConsumed = true
        }
    }
}
