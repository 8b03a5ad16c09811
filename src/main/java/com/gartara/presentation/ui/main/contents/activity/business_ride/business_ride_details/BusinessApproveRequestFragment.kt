/*
 * A confirmation bottom sheet for approving a business request, with ccYou and SMS checkboxes
 * whose states go back to the caller. The factory stores the service type in the arguments bundle
 * and sets the callback as a plain property. onViewCreated reads the type back, picks the title
 * and whether the ccYou row shows, and wires the rows and buttons.
 */
package com.gartara.presentation.ui.main.contents.activity.business_ride.business_ride_details

import android.os.Bundle
import android.view.View
import app.R
import app.ui.helpers.gone
import app.helpers.show
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.circularreveal.CircularRevealLinearLayout
import com.google.android.material.textview.MaterialTextView
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.presentation.ui.base.fragment.BaseBottomSheetDialogFragment
import com.gartara.presentation.ui.customview.component.SBCustomButton
import java.io.IOException

class BusinessApproveRequestFragment : BaseBottomSheetDialogFragment() {

    override val layoutResId: Int = R.layout.fragment_business_approve_request

    override val screenNameForAnalytics: String = "business_approve_requestscreen"

    /**
     * Held only in memory and set by the factory; on a fragment the system recreates, the
     * request's details screen sets it again as it shows the request.
     */
    var onConfirm: (allowCCYou: Boolean, allowSMS: Boolean) -> Unit = { _, _ -> }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val errorMessage = "${javaClass.simpleName} needs a ${KnownServiceTypes::class.java.simpleName} to populate"
        // The key is the enum's fully qualified class name, the same key the factory writes; with
        // no such argument an IOException is thrown.
        val serviceType = (arguments?.getSerializable("${KnownServiceTypes::class.java.name}")
            ?: throw IOException(errorMessage)) as KnownServiceTypes

        // Types other than SEND and RIDE keep the title and row visibility set in the layout.
        when(serviceType) {
            KnownServiceTypes.SEND -> {
                requireView().findViewById<MaterialTextView>(R.id.optionsTitleTextView).text = getString(R.string.sb_organization_approve_send_request)
                requireView().findViewById<CircularRevealLinearLayout>(R.id.ccYouLayout).gone()
            }
            KnownServiceTypes.RIDE -> {
                requireView().findViewById<MaterialTextView>(R.id.optionsTitleTextView).text = getString(R.string.sb_organization_approve_request)
                requireView().findViewById<CircularRevealLinearLayout>(R.id.ccYouLayout).show()
            }
            else -> Unit
        }

        // Tapping anywhere in the row flips its checkbox, so the whole row acts as the toggle.
        requireView().findViewById<CircularRevealLinearLayout>(R.id.ccYouLayout).setOnClickListener {
            requireView().findViewById<MaterialCheckBox>(R.id.ccYouCheckBox).apply {
                isChecked = !isChecked
            }
        }

        requireView().findViewById<CircularRevealLinearLayout>(R.id.smsLayout).setOnClickListener {
            requireView().findViewById<MaterialCheckBox>(R.id.smsCheckBox).apply {
                isChecked = !isChecked
            }
        }

        // Both states are read from the checkboxes when the button is clicked; for SEND the hidden
        // ccYou checkbox is still read and reports whatever state it holds.
        requireView().findViewById<SBCustomButton>(R.id.confirmButton).setClickAction {
            dismiss()
            onConfirm.invoke(
                requireView().findViewById<MaterialCheckBox>(R.id.ccYouCheckBox).isChecked,
                requireView().findViewById<MaterialCheckBox>(R.id.smsCheckBox).isChecked
            )
        }

        requireView().findViewById<View>(R.id.header).findViewById<MaterialButton>(R.id.closeButton).setOnClickListener {
            dismiss()
        }
    }


    companion object Factory {
        fun newInstance(serviceType: KnownServiceTypes, onConfirm: (Boolean, Boolean) -> Unit) : BusinessApproveRequestFragment {
            return BusinessApproveRequestFragment().apply {
                this.onConfirm = onConfirm

                // A newly built fragment has no arguments bundle, so one is created before the
                // service type is put into it.
                if(arguments == null) arguments = Bundle()

                arguments?.putSerializable("${KnownServiceTypes::class.java.name}", serviceType)
            }
        }
    }
}
