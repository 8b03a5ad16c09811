/*
 * Shows a bottom sheet after a food order is cancelled, offering two ways forward. Each button
 * starts another screen and then dismisses the sheet. Dismissal, whether from a button or from the
 * user closing the sheet, also finishes the hosting activity, so the started screen replaces it.
 */
package com.gartara.presentation.ui.services.food.fragments.foodordercancelleddialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import com.gartara.presentation.ui.base.fragment.BaseBottomSheetDialogFragment
import com.gartara.presentation.ui.main.MainActivity
import com.gartara.presentation.ui.services.food.FoodActivity
import app.helpers.setThrottledClickListener
import app.R

class FoodOrderCancelledBottomDialogFragment :
    BaseBottomSheetDialogFragment() {

    companion object {
        fun newInstance(): FoodOrderCancelledBottomDialogFragment {
            return FoodOrderCancelledBottomDialogFragment()
        }
    }

    override val screenNameForAnalytics: String = ""
    override val layoutResId: Int =
        R.layout.dialog_food_order_cancelled

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupActions()
    }

    // Closing the dialog also closes the hosting activity
    override fun onDismiss(dialog: DialogInterface) {
        // When the activity is being recreated for a configuration change, it is not finished, so
        // it can come back after the change; a missing activity gives null, which also skips
        // finishing.
        if (activity?.isChangingConfigurations != true) {
            activity?.finish()
        }
        super.onDismiss(dialog)
    }

    fun setupActions() {
        // requireView throws before the view exists, so setupActions must only run after view
        // creation, as onViewCreated does.
        requireView().findViewById<Button>(R.id.btnBookNewOrder).setThrottledClickListener {
            activity?.let {
                FoodActivity.createIntent(it).apply {
                    startActivity(this)
                }
            }
            // Dismissing runs onDismiss, which finishes the host activity and leaves only the
            // newly started screen.
            dismiss()
        }
        requireView().findViewById<Button>(R.id.btnGoToHome).setThrottledClickListener {
            activity?.let {
                MainActivity.createIntent(it).apply {
                    startActivity(this)
                }
            }
            dismiss()
        }
    }

}
