/*
 * Maps a pickup or dropoff field's focus and loading state to the resources the field is drawn
 * with: string labels, colors, icon, typeface, line count and border width. Every styling member
 * is a when over focusType, so each FocusState value picks one fixed resource, and both variants
 * share all of them. PickUp and DropOff differ only in their strings. Both are immutable:
 * focusTransform and withLoading return a changed copy of the same variant.
 */
package com.gartara.presentation.ui.customview.ride_flow

import android.graphics.Typeface
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.ride.FocusState
import com.gartara.presentation.R

/** UI state for pickup/dropoff fields derived from a FocusState. */
sealed interface PickUpDropOffState {
    /**
     * Only PickUp's textRes reads this in this file; no styling member depends on it.
     */
    val isLoading: Boolean
    val focusType: FocusState

    @get:StringRes
    val textRes: Int

    @get:StringRes
    val hintRes: Int
    /**
     * Both variants implement this with copy, so the result keeps the variant and isLoading and
     * only replaces focusType with transform's output. For example, a transform that maps every
     * state to EDIT_FOCUS turns PickUp(false, WITHOUT_FOCUS) into PickUp(false, EDIT_FOCUS).
     */
    fun focusTransform(transform: (FocusState) -> FocusState): PickUpDropOffState
    fun withLoading(loading: Boolean): PickUpDropOffState

    // maxLines for the field text
    fun maxLines(): Int = when (focusType) {
        FocusState.WITHOUT_FOCUS -> 1
        FocusState.WITHOUT_FOCUS_ERROR -> 1
        FocusState.EDIT_FOCUS -> 2
        FocusState.EDIT_FOCUS_ERROR -> 2
        FocusState.LAYOUT_FOCUS -> 2
        FocusState.LAYOUT_FOCUS_ERROR -> 2
    }

    /** Icon resource for the field: `null` = no icon, `R.drawable.*` otherwise. */
    @get:DrawableRes
    val icon: Int?
        get() = when (focusType) {
            // Both unfocused states share the info icon, and the editing states show no icon. Only
            // LAYOUT_FOCUS_ERROR swaps the pen for its error version.
            FocusState.WITHOUT_FOCUS -> R.drawable.ic_info_pu
            FocusState.WITHOUT_FOCUS_ERROR -> R.drawable.ic_info_pu
            FocusState.EDIT_FOCUS -> null
            FocusState.EDIT_FOCUS_ERROR -> null
            FocusState.LAYOUT_FOCUS -> R.drawable.ic_pen_pu
            FocusState.LAYOUT_FOCUS_ERROR -> R.drawable.ic_error_pen_pu
        }

    // background color of the field
    @ColorRes
    fun background(): Int = when (focusType) {
        // Unfocused fields use colorText as the background and any focused state uses colorAccent;
        // the error flag has no effect here.
        FocusState.WITHOUT_FOCUS,
        FocusState.WITHOUT_FOCUS_ERROR -> R.color.colorText
        FocusState.EDIT_FOCUS,
        FocusState.EDIT_FOCUS_ERROR,
        FocusState.LAYOUT_FOCUS,
        FocusState.LAYOUT_FOCUS_ERROR -> R.color.colorAccent
    }

    // stroke color of the field
    @ColorRes
    fun stroke(): Int = when (focusType) {
        // The stroke depends only on the error flag: error states get colorError and the rest get
        // colorHint, whatever the focus.
        FocusState.WITHOUT_FOCUS_ERROR,
        FocusState.EDIT_FOCUS_ERROR,
        FocusState.LAYOUT_FOCUS_ERROR -> R.color.colorError
        FocusState.WITHOUT_FOCUS,
        FocusState.EDIT_FOCUS,
        FocusState.LAYOUT_FOCUS -> R.color.colorHint
    }

    // color of the label text
    @ColorRes
    fun labelTextColor(): Int = when (focusType) {
        // Error states always get colorError. Otherwise, focused states use the tier accent and
        // the unfocused state uses the unavailable color.
        FocusState.EDIT_FOCUS -> R.color.colorTierAccent
        FocusState.EDIT_FOCUS_ERROR -> R.color.colorError
        FocusState.LAYOUT_FOCUS -> R.color.colorTierAccent
        FocusState.LAYOUT_FOCUS_ERROR -> R.color.colorError
        FocusState.WITHOUT_FOCUS -> R.color.colorTextUnavailable
        FocusState.WITHOUT_FOCUS_ERROR -> R.color.colorError
    }

    /**
     * The icon tint depends only on the error flag: colorError for error states and colorHint
     * otherwise.
     */
    @ColorRes
    fun iconTint(): Int = when (focusType) {
        FocusState.EDIT_FOCUS -> R.color.colorHint
        FocusState.EDIT_FOCUS_ERROR -> R.color.colorError
        FocusState.LAYOUT_FOCUS -> R.color.colorHint
        FocusState.LAYOUT_FOCUS_ERROR -> R.color.colorError
        FocusState.WITHOUT_FOCUS -> R.color.colorHint
        FocusState.WITHOUT_FOCUS_ERROR -> R.color.colorError
    }

    // color of the text
    @ColorRes
    fun textColor(): Int = when (focusType) {
        // Unfocused states use colorLabel and all focused states use colorText; errors do not
        // change the text color.
        FocusState.WITHOUT_FOCUS -> R.color.colorLabel
        FocusState.WITHOUT_FOCUS_ERROR -> R.color.colorLabel
        FocusState.EDIT_FOCUS -> R.color.colorText
        FocusState.EDIT_FOCUS_ERROR -> R.color.colorText
        FocusState.LAYOUT_FOCUS -> R.color.colorText
        FocusState.LAYOUT_FOCUS_ERROR -> R.color.colorText
    }

    // color of the hint
    @ColorRes
    fun hintColor(): Int = when (focusType) {
        // This follows the same split as labelTextColor, except that the plain unfocused hint uses
        // colorMuted.
        FocusState.WITHOUT_FOCUS -> R.color.colorMuted
        FocusState.WITHOUT_FOCUS_ERROR -> R.color.colorError
        FocusState.EDIT_FOCUS -> R.color.colorTierAccent
        FocusState.EDIT_FOCUS_ERROR -> R.color.colorError
        FocusState.LAYOUT_FOCUS -> R.color.colorTierAccent
        FocusState.LAYOUT_FOCUS_ERROR -> R.color.colorError
    }

    // boldTypeface of the field text
    val boldTypeface: Typeface
        get() = when (focusType) {
            // The text is regular only for plain WITHOUT_FOCUS; focus or an error makes it bold.
            // Compare typeface below, which is bold only for errors.
            FocusState.WITHOUT_FOCUS -> Typeface.DEFAULT
            FocusState.EDIT_FOCUS -> Typeface.DEFAULT_BOLD
            FocusState.LAYOUT_FOCUS -> Typeface.DEFAULT_BOLD
            FocusState.WITHOUT_FOCUS_ERROR -> Typeface.DEFAULT_BOLD
            FocusState.EDIT_FOCUS_ERROR -> Typeface.DEFAULT_BOLD
            FocusState.LAYOUT_FOCUS_ERROR -> Typeface.DEFAULT_BOLD
        }

    // typeface of the field text
    val typeface: Typeface
        get() = when (focusType) {
            // Bold marks an error state only; focus alone keeps the default weight.
            FocusState.WITHOUT_FOCUS -> Typeface.DEFAULT
            FocusState.EDIT_FOCUS -> Typeface.DEFAULT
            FocusState.LAYOUT_FOCUS -> Typeface.DEFAULT
            FocusState.WITHOUT_FOCUS_ERROR -> Typeface.DEFAULT_BOLD
            FocusState.EDIT_FOCUS_ERROR -> Typeface.DEFAULT_BOLD
            FocusState.LAYOUT_FOCUS_ERROR -> Typeface.DEFAULT_BOLD
        }

    // width of the border of the field in dp: unfocused fields get a thin border, focused ones a
    // thicker one
    val strokeWidthDp: Int
        get() = when (focusType) {
            // The else branch takes all four focused states. A FocusState constant added later
            // would get width 2 here, while the exhaustive whens above would stop compiling until
            // it is handled.
            FocusState.WITHOUT_FOCUS, FocusState.WITHOUT_FOCUS_ERROR -> 1
            else -> 2
        }

    // color of the border of the field
    @ColorRes
    fun borderColorRes(): Int = when (focusType) {
        // This matches labelTextColor, except that the plain unfocused state uses colorHint.
        // Unlike stroke(), a focused field without an error gets the tier accent here rather than
        // colorHint.
        FocusState.EDIT_FOCUS -> R.color.colorTierAccent
        FocusState.EDIT_FOCUS_ERROR -> R.color.colorError
        FocusState.LAYOUT_FOCUS -> R.color.colorTierAccent
        FocusState.LAYOUT_FOCUS_ERROR -> R.color.colorError
        FocusState.WITHOUT_FOCUS -> R.color.colorHint
        FocusState.WITHOUT_FOCUS_ERROR -> R.color.colorError
    }

    data class PickUp(
        override val isLoading: Boolean,
        override val focusType: FocusState,
    ) : PickUpDropOffState {
        /**
         * While loading, the pickup field shows the searching label instead of its normal label;
         * the hint never changes.
         */
        @get:StringRes
        override val textRes: Int
            get() = if (isLoading) R.string.searchingLabel else R.string.pickUpLabel

        @get:StringRes
        override val hintRes: Int
            get() = R.string.pickUpHint

        override fun focusTransform(transform: (FocusState) -> FocusState): PickUpDropOffState =
            copy(focusType = transform(focusType))

        override fun withLoading(loading: Boolean): PickUpDropOffState = copy(isLoading = loading)
    }

    data class DropOff(
        override val isLoading: Boolean,
        override val focusType: FocusState,
    ) : PickUpDropOffState {
        /**
         * The dropoff label is fixed; isLoading does not change it.
         */
        @get:StringRes
        override val textRes: Int
            get() = R.string.dropOffLabel

        @get:StringRes
        override val hintRes: Int
            get() = R.string.dropOffHint

        override fun focusTransform(transform: (FocusState) -> FocusState): PickUpDropOffState =
            copy(focusType = transform(focusType))

        override fun withLoading(loading: Boolean): PickUpDropOffState = copy(isLoading = loading)
    }
}
