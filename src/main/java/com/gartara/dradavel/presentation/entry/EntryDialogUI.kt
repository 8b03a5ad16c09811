/*
 * Describes the dialog's three screens as resource ids for the graphic, the title, its text size
 * and the button labels. The fragment binds the chosen object to its layout and branches on which
 * object is current to decide what each button does.
 */
package com.gartara.dradavel.presentation.entry

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.gartara.dradavel.R

/**
 * A null neutralActionResId means the screen has no third action; only PositiveFeedback sets one,
 * matching the fragment's additional button, which acts only there.
 */
sealed class EntryDialogUI(
    @DrawableRes val graphicResId: Int,
    @StringRes val titleResId: Int,
    @DimenRes val titleSizeResId: Int,
    @StringRes val positiveActionResId: Int,
    @StringRes val negativeActionResId: Int,
    val showNavigationNextAction: Boolean = false,
    @StringRes val neutralActionResId: Int? = null,
) {

    /**
     * The only screen with a large title and showNavigationNextAction set to true.
     */
    object TestTheWater: EntryDialogUI(
        graphicResId = R.drawable.ic_in_app_reviews_entry,
        titleResId = R.string.in_app_reviews_entry_title,
        titleSizeResId = R.dimen.text_size_large,
        positiveActionResId = R.string.in_app_reviews_entry_positive_title,
        negativeActionResId = R.string.in_app_reviews_entry_negative_title,
        showNavigationNextAction = true,
    )

    /**
     * Its negative button shows the string named neutral and its neutral action the string named
     * negative; in the fragment the negative button snoozes, while the additional action omits.
     */
    object PositiveFeedback: EntryDialogUI(
        graphicResId = R.drawable.ic_in_app_reviews_positive_feedback,
        titleResId = R.string.in_app_reviews_positive_feedback_title,
        titleSizeResId = R.dimen.text_size_normal,
        positiveActionResId = R.string.in_app_reviews_positive_feedback_positive_title,
        negativeActionResId = R.string.in_app_reviews_positive_feedback_neutral_title,
        showNavigationNextAction = false,
        neutralActionResId = R.string.in_app_reviews_positive_feedback_negative_title
    )

    /**
     * Keeps the defaults: no next action and no neutral action.
     */
    object NegativeFeedback: EntryDialogUI(
        graphicResId = R.drawable.ic_in_app_reviews_negative_feedback,
        titleResId = R.string.in_app_reviews_negative_feedback_title,
        titleSizeResId = R.dimen.text_size_normal,
        positiveActionResId = R.string.in_app_reviews_negative_feedback_positive_title,
        negativeActionResId = R.string.in_app_reviews_negative_feedback_negative_title,
    )
}
