/*
 * Lists four button variants and maps an integer index to one, returning UNELEVATED_BUTTON when
 * the index is out of range.
 */
package com.gartara.presentation.ui.customview.component

internal enum class ButtonStyle {
    UNELEVATED_BUTTON, OUTLINE_BUTTON, TEXT_BUTTON, ICON_BUTTON;

    companion object ButtonStyleFactory {
        fun fromIndex(index: Int): ButtonStyle {
            return ButtonStyle.values().getOrNull(index)
                ?: UNELEVATED_BUTTON
        }
    }
}
