/*
 * Pairs a button height with a corner radius, both in dp (callers convert them), and maps a stored
 * index to one, defaulting out of range.
 */
package com.gartara.presentation.ui.customview.component

internal enum class ButtonSize(val height: Int, val radius: Int) {
    LESS_HEIGHT_MORE_RADIUS(54, 16),
    MORE_HEIGHT_LESS_RADIUS(58, 8);

    companion object ButtonSizeFactory {
        fun fromIndex(index: Int): ButtonSize {
            return ButtonSize.values().getOrNull(index)
                ?: LESS_HEIGHT_MORE_RADIUS
        }
    }
}
