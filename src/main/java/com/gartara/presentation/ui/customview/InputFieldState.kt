/*
 * Maps a field's focus and validity to the title, text and stroke color resources and the typeface
 * it should use. Callers pass the two flags to select and read the colors from the returned
 * constant.
 */
package com.gartara.presentation.ui.customview

import android.graphics.Typeface
import androidx.annotation.ColorRes
import app.R

enum class InputFieldState(
    @ColorRes val titleColor: Int,
    @ColorRes val textColor: Int,
    @ColorRes val strokeColor: Int,
    val typeface: Typeface
) {
    FOCUS_VALID(
        R.color.red, R.color.red, R.color.red, Typeface.DEFAULT_BOLD
    ),
    FOCUS_INVALID(
        R.color.hint_grey, R.color.hint_grey, R.color.hint_grey, Typeface.DEFAULT_BOLD
    ),
    NO_FOCUS_VALID(
        R.color.grey_button_stroke, R.color.grey_button_stroke, R.color.grey_button_black, Typeface.DEFAULT
    ),
    NO_FOCUS_INVALID(
        R.color.grey1, R.color.grey1, R.color.grey_button_black, Typeface.DEFAULT
    );

    companion object StateFactory {
        /**
         * For example, a focused but invalid field gets FOCUS_INVALID, which uses the bold
         * typeface with hint_grey for all three colors. An unfocused field falls to one of the
         * NO_FOCUS states, and both of those use grey_button_black for the stroke.
         */
        fun select(isFocus: Boolean, isValid: Boolean) = when {
            isFocus && isValid -> FOCUS_VALID
            !isFocus && isValid -> NO_FOCUS_VALID
            isFocus && !isValid -> FOCUS_INVALID
            else -> NO_FOCUS_INVALID
        }
    }
}
