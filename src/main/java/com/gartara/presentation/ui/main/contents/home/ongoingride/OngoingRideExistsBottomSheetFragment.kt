/*
 * A bottom sheet telling the user that a ride is already ongoing; its only actions close it.
 * setupListeners runs from onViewCreated after super, once the layout's views exist. The close
 * icon dismisses the sheet, and the rideStatusButton inside buttonContainer is relabelled with the
 * dismiss string and also dismisses it.
 */
package com.gartara.presentation.ui.main.contents.home.ongoingride

import android.os.Bundle
import android.view.View
import app.R.id as IdRes
import app.R.layout as ResourceIds
import app.R.string as StringRes
import app.helpers.setThrottledClickListener
import com.google.android.material.button.MaterialButton
import com.gartara.presentation.ui.base.fragment.BaseBottomSheetDialogFragment
import kotlinx.android.synthetic.main.bottom_sheet_ongoing_ride_exists.*

class OngoingRideExistsBottomSheetFragment : BaseBottomSheetDialogFragment() {

    override val screenNameForAnalytics = ""

    override val layoutResId: Int = ResourceIds.bottom_sheet_ongoing_ride_exists

    companion object

    private fun setupListeners() {
        closeIcon.setThrottledClickListener {
            dismiss()
        }

        // The `!!` throws if buttonContainer has no view with the rideStatusButton id. The text is
        // set to null if the fragment has no context.
        buttonContainer.findViewById<MaterialButton>(IdRes.rideStatusButton)!!.text =
                context?.getString(StringRes.dismiss_button_label)
        buttonContainer.findViewById<MaterialButton>(IdRes.rideStatusButton)!!.setThrottledClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

}
