/*
 * A parcelable sealed set of onboarding slides, each holding string resource IDs for its title,
 * description and done button, with FinishSlide as a parcelized object case.
 */
package app.onboarding

import android.os.Parcelable
import app.databinding.br.ResourceIds.StringRes
import kotlinx.parcelize.Parcelize

sealed class OnboardingSlide(
    val title: Int,
    val description: Int,
    val doneButtonTitle: Int
) : Parcelable {
    @Parcelize
    object FinishSlide : OnboardingSlide(
        StringRes.finish_slide_title,
        StringRes.finish_slide_description,
        StringRes.finish_slide_done_button_title
    )
}
