/*
 * Shows a bottom sheet that lists business approval requests for a ride or a delivery and lets the
 * user pick one or confirm. Two factories fix the service type and fill the request list, vehicle
 * mappings and callbacks before the view exists. On view creation a lazily built adapter receives
 * the list, and the description is set by service type. Picking a row passes that request to
 * onRequestSelected and closes the sheet. The confirm button runs onConfirm and closes the sheet.
 */
package com.gartara.presentation.ui.business_trip.business_trip_requests

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.R
import businesstrip2.BusinessRequestAdapter
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.gartara.domain.entity.business_trip.BusinessRequest
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.normedor.NormeDorVehicleMapping
import com.gartara.presentation.ui.base.fragment.BaseBottomSheetDialogFragment
import com.gartara.presentation.ui.customview.component.SBCustomButton

class BusinessApprovalRequestsFragment : BaseBottomSheetDialogFragment() {

    /**
     * Reported to analytics through screenNameForAnalytics.
     */
    private var screenName = "business_approval_requests_screen"
    override val layoutResId get() = R.layout.fragment_business_approval_requests

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Screen name to track analytics events
     */
    override val screenNameForAnalytics get() = screenName

    // Fragment properties

    private lateinit var requests: List<BusinessRequest>
    /**
     * Empty for deliveries; only the ride factory supplies mappings.
     */
    private lateinit var vehicleMappings: List<NormeDorVehicleMapping>
    private lateinit var onConfirm: () -> Unit
    private lateinit var onRequestSelected: (BusinessRequest) -> Unit
    private lateinit var serviceType: KnownServiceTypes

    /**
     * The adapter is created on first use in onViewCreated, so vehicleMappings and serviceType
     * must already be set by a factory. Each row tap calls onRequestSelected with that row's
     * request and then dismisses the sheet.
     */
    private val adapter: BusinessRequestAdapter by lazy {
        BusinessRequestAdapter(
            vehicleMappings,
            serviceType
        ) { selectedRequest ->
            onRequestSelected(selectedRequest)
            dismiss()
        }
    }

    companion object Factory {

        /**
         * Delivery variant: it passes an empty vehicle mapping list and fixes the service type to
         * SEND.
         */
        fun createForSend(
            requests: List<BusinessRequest>,
            onConfirm: () -> Unit,
            onRequestSelected: (BusinessRequest) -> Unit
        ): BusinessApprovalRequestsFragment {
            return BusinessApprovalRequestsFragment().apply {
                this.requests = requests
                this.vehicleMappings = listOf()
                this.onConfirm = onConfirm
                this.onRequestSelected = onRequestSelected
                this.serviceType = KnownServiceTypes.SEND
            }
        }

        /**
         * Ride variant: it keeps the caller's vehicle mappings for the adapter and fixes the
         * service type to RIDE.
         */
        fun createForRide(
            requests: List<BusinessRequest>,
            vehicleMapping: List<NormeDorVehicleMapping>,
            onConfirm: () -> Unit,
            onRequestSelected: (BusinessRequest) -> Unit
        ): BusinessApprovalRequestsFragment {
            return BusinessApprovalRequestsFragment().apply {
                this.requests = requests
                this.vehicleMappings = vehicleMapping
                this.onConfirm = onConfirm
                this.onRequestSelected = onRequestSelected
                this.serviceType = KnownServiceTypes.RIDE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.recycler_view)
            .adapter = adapter

        // The list is submitted after the adapter is attached to the RecyclerView, and it is
        // submitted again on every view creation.
        adapter.submitList(requests)

        // set texts
        when (serviceType) {
            // Only RIDE and SEND are reachable through the factories; the else branch leaves the
            // description as inflated.
            KnownServiceTypes.RIDE -> {
                requireView().findViewById<MaterialTextView>(R.id.tv_description).text =
                    getString(R.string.business_approval_ride_request_title)
            }
            KnownServiceTypes.SEND -> {
                requireView().findViewById<MaterialTextView>(R.id.tv_description).text =
                    getString(R.string.business_approval_delivery_request_title)
            }
            else -> {}
        }

        requireView().findViewById<MaterialTextView>(R.id.tv_description)

        // Unlike the row tap path inside the adapter, confirm does not pass a request; it only
        // signals the caller and then closes the sheet.
        requireView().findViewById<SBCustomButton>(R.id.btn_confirm)
            .setClickAction {
                this.onConfirm()
                dismiss()
            }

        // The close button dismisses without calling onConfirm or onRequestSelected.
        requireView().findViewById<MaterialButton>(R.id.btn_close)
            .setOnClickListener { dismiss() }
    }
}
