/*
 * This sheet fills its texts from an OnboardingSlide (imported as FoodBottomDialogUI) passed in
 * the arguments, then wires its single button. Without arguments, onViewCreated throws. Only the
 * FinishSlide value gets its title, description and button texts bound. Other slides keep the
 * layout's own texts. The button always calls the listener's onSecondaryAction and then dismisses.
 */
package com.gartara.presentation.ui.services.food.fragments.dialogs.notavailable

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.gartara.presentation.ui.base.fragment.BaseBottomSheetDialogFragment
import app.onboarding.OnboardingSlide as FoodBottomDialogUI
import app.helpers.setThrottledClickListener
import app.cache.di.TextDialogListener
import app.R
import java.io.IOException

class FoodNotAvailableLocationBottomSheetFragment : BaseBottomSheetDialogFragment() {

    override val layoutResId: Int = R.layout.bottom_food_not_available_location

    override val screenNameForAnalytics: String get() = screenName

    private var screenName = ""
    private var textListener: TextDialogListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindArguments()
    }

    private fun bindArguments() {
        // Built up front but used only when the arguments are missing.
        val errorMessage = "${javaClass.simpleName} needs a ${FoodBottomDialogUI::class.java.simpleName} to populate"


        if (arguments != null) {
            // The key is the slide class's full name. If that key is absent, the null value fails
            // the non-null cast and throws.
            val entity = arguments?.getParcelable<Parcelable>("${FoodBottomDialogUI::class.java.name}") as FoodBottomDialogUI

            // Equality with the FinishSlide singleton gates the binding, so any other slide leaves
            // the views untouched.
            if (entity == FoodBottomDialogUI.FinishSlide) {

                entity.let { ui ->
                    requireView().findViewById<TextView>(R.id.not_available_location_title).setText(getString(ui.title))
                    requireView().findViewById<TextView>(R.id.not_available_location_description).setText(getString(ui.description))
                    requireView().findViewById<Button>(R.id.not_available_location_btn).setText(getString(ui.doneButtonTitle))
                }
            }

        } else {
            // Raised from onViewCreated, so a sheet created without arguments fails as soon as its
            // view is created.
            throw IOException(errorMessage)
        }

        // Wired after the argument check, so the click handling is the same whatever slide was
        // passed.
        requireView().findViewById<Button>(R.id.not_available_location_btn).setThrottledClickListener {
            textListener?.onSecondaryAction()
            dismiss()
        }
    }

    companion object
}
