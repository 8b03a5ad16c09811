/*
 * Shows a bottom sheet that tells the user a business approval request is available, with texts
 * chosen by service type and two buttons that each close the sheet and then run a caller-supplied
 * action. The sheet must be built through the companion factory, which fills the service type and
 * both actions before the view exists. onViewCreated then reads these properties to set the title,
 * body and button labels, and wires the primary, secondary and close buttons. Only ride and send
 * types get texts here.
 */
package com.gartara.presentation.ui.business_trip.business_trip_requests

import android.os.Bundle
import android.view.View
import app.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.presentation.ui.base.fragment.BaseBottomSheetDialogFragment
import com.gartara.presentation.ui.customview.component.SBCustomButton

class BusinessApprovalRequestAvailableFragment : BaseBottomSheetDialogFragment() {
    /**
     * Reported to analytics through screenNameForAnalytics.
     */
    private var screenName = "business_approval_request_available_screen"
    override val layoutResId get() = R.layout.fragment_business_approval_request_available

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Screen name to track analytics events
     */
    override val screenNameForAnalytics get() = screenName

    // Fragment properties
    private lateinit var serviceType: KnownServiceTypes
    /**
     * Both actions are lateinit and set only by the factory, so an instance made any other way
     * throws when onViewCreated wires the buttons.
     */
    private lateinit var primaryAction: () -> Unit
    private lateinit var secondaryAction: () -> Unit


    companion object Factory {
        /**
         * Builds the fragment and assigns the service type and both callbacks before the fragment
         * is attached, so they are ready when onViewCreated runs.
         */
        fun create(
            serviceType: KnownServiceTypes,
            primaryAction: (() -> Unit),
            secondaryAction: (() -> Unit)
        ): BusinessApprovalRequestAvailableFragment {
            return BusinessApprovalRequestAvailableFragment().apply {
                this.serviceType = serviceType
                this.primaryAction = primaryAction
                this.secondaryAction = secondaryAction
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // set texts
        when (serviceType) {
            // Ride and send each get their own title, body and button labels; any other service
            // type matches the empty else branch and the views keep their inflated text.
            KnownServiceTypes.RIDE -> {
                requireView().findViewById<MaterialTextView>(R.id.tv_title).text =
                    getString(R.string.business_approval_ride_request_availble_title)

                requireView().findViewById<MaterialTextView>(R.id.tv_content).text =
                    getString(R.string.business_approval_ride_request_availble_content)

                requireView().findViewById<SBCustomButton>(R.id.btn_primary_action).setText(
                    getString(R.string.business_approval_ride_request_availble_action))

                requireView().findViewById<SBCustomButton>(R.id.btn_secondary_action).setText(
                    getString(R.string.business_approval_ride_request_availble_scheduled_action))
            }
            KnownServiceTypes.SEND -> {
                requireView().findViewById<MaterialTextView>(R.id.tv_title).text =
                    getString(R.string.business_approval_delivery_request_availble_title)

                requireView().findViewById<MaterialTextView>(R.id.tv_content).text =
                    getString(R.string.business_approval_delivery_request_availble_content)

                requireView().findViewById<SBCustomButton>(R.id.btn_primary_action).setText(
                    getString(R.string.business_approval_delivery_request_availble_action))

                requireView().findViewById<SBCustomButton>(R.id.btn_secondary_action).setText(
                    getString(R.string.business_approval_delivery_request_availble_scheduled_action))
            }
            else -> {}
        }

        // Click handlers are attached whatever the service type, so the buttons work even when
        // their labels were not replaced.
        requireView().findViewById<SBCustomButton>(R.id.btn_primary_action)
            .setClickAction {
                // The sheet is dismissed before the callback runs, so anything the callback opens
                // appears after the sheet has closed.
                dismiss()
                primaryAction()
            }

        requireView().findViewById<SBCustomButton>(R.id.btn_secondary_action)
            .setClickAction {
                dismiss()
                secondaryAction()
            }

        // The close button only dismisses and runs neither action.
        requireView().findViewById<MaterialButton>(R.id.btn_close)
            .setOnClickListener { dismiss() }
    }
}
