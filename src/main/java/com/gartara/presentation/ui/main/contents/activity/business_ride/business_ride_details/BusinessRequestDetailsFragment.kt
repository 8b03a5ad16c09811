/*
 * Shows one business trip request in detail and sends approve, reject or cancel decisions for it
 * to NormeDorVehicleViewModel. newInstance stores the request and an admin flag under class-name
 * keys, and onViewCreated reads them back with the same keys. onViewCreated registers the
 * observers and asks for vehicle mappings, then bindRequest sets the header and buttons by status.
 * populateDetails then adds key-value rows and populateDeliveryItems adds one package view per
 * delivery item. The view model's loading flag switches between a progress bar and the content,
 * and its close flag pops the screen.
 */
package com.gartara.presentation.ui.main.contents.activity.business_ride.business_ride_details

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.R
import app.businesstrip.NormeDorVehicleViewModel
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.circularreveal.CircularRevealLinearLayout
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.gartara.domain.entity.business_trip.BusinessRequest
import com.gartara.domain.entity.business_trip.BusinessRequestState
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.normedor.getTierMapping
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.customview.component.SBCustomButton
import com.gartara.presentation.ui.services.ride.RideActivity
import com.gartara.presentation.ui.services.send.NewSendActivity
import app.databinding2.SettingsBinding
import app.helpers.bindUrl
import app.helpers.formatAmount
import app.helpers.formatTimestampBullet
import app.helpers.formatTimestampWithDay
import app.helpers.setGone
import app.helpers.setInvisible
import app.helpers.show
import java.io.IOException
import app.booking.ui.BusinessPackageDetailsView
import app.booking.ui.KeyValueView2

class BusinessRequestDetailsFragment : BaseFragment() {
    companion object {
        /**
         * The keys are the qualified names of BusinessRequest and java.lang.Boolean. isAdmin goes
         * in through putSerializable, so onViewCreated reads it back as a nullable Boolean and has
         * to check it.
         */
        fun newInstance(
            businessRequest: BusinessRequest,
            isAdmin: Boolean
        ): BusinessRequestDetailsFragment {
            return BusinessRequestDetailsFragment().apply {
                if (arguments == null) arguments = Bundle()
                arguments?.putParcelable(BusinessRequest::class.java.name, businessRequest)
                if (arguments == null) arguments = Bundle()
                arguments?.putSerializable(Boolean::class.javaObjectType.name, isAdmin)
            }
        }
    }

    /**
     * Scoped to this fragment through ViewModelProvider(this, ...) and created on first access,
     * which is the observeViewModel call in onViewCreated.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory.get()).get(NormeDorVehicleViewModel::class.java)
    }

    /**
     * The observers are registered in onViewCreated for every new view. They use viewLifecycleOwner,
     * so they must be registered after the view exists, which onViewCreated guarantees.
     * Registering them earlier would throw.
     */
    private fun observeViewModel() {
        viewModel.apply {
            // clearCloseScreen is called before onBackPressed. LiveData hands its last value to
            // each new observer, so a value still true would close the screen again when observers
            // are registered for a later view.
            closeScreen.observe(viewLifecycleOwner) { close ->
                if (close) {
                    clearCloseScreen()
                    onBackPressed()
                }
            }
            // loading is checked as a nullable Boolean. true shows the progress bar and makes the
            // content invisible, false hides the bar and shows the content, and null leaves both
            // views as they are.
            loading.observe(viewLifecycleOwner) { isLoading ->
                if (isLoading == true) {
                    requireView().findViewById<ProgressBar>(R.id.progress_bar).show()
                    requireView().findViewById<CircularRevealLinearLayout>(R.id.content_layout).setInvisible()
                } else if (isLoading == false) {
                    requireView().findViewById<ProgressBar>(R.id.progress_bar).setGone()
                    requireView().findViewById<CircularRevealLinearLayout>(R.id.content_layout).show()
                }
            }
        }
    }

    /**
     * Assigned in inflateBinding during onCreateView. Only firstLayout is reached through it;
     * every other view is looked up by id on requireView().
     */
    private lateinit var binding: SettingsBinding

    private var isLockedForEdit: Boolean = false

    override fun shouldChangeStatusBarColor(): Boolean {
        return isLockedForEdit
    }

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.settings

    override val screenNameForAnalytics: String get() {
        return "business_request_details_screen"
    }

    /**
     * Returns a colour resource id, not a resolved colour value.
     */
    @ColorRes
    override fun getStatusBarColor(): Int {
        return R.color.btnBackground
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflateBinding(inflater, container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Assigns binding as a side effect and returns its root as the fragment's view. Passing false
     * leaves attaching the view to container to the fragment machinery.
     */
    private fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = SettingsBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<MaterialToolbar>(R.id.toolbar)
            .setNavigationOnClickListener { onBackPressed() }

        observeViewModel()
        // Requests the vehicle mappings. populateDetails later reads
        // viewModel.getVehicleMappings() for the RIDE additional-info row.
        viewModel.loadNormeDorMappings()

        // This only catches a missing Bundle. A Bundle without the request entry fails at the cast
        // below instead, because null cannot be cast to the non-null BusinessRequest.
        if (arguments == null) {
            throw IOException("${this.javaClass.simpleName} needs a ${BusinessRequest::class.java.simpleName} to populate")
        }
        val request = arguments?.getParcelable<Parcelable>(BusinessRequest::class.java.name) as BusinessRequest

        // A missing entry gives null through the Boolean? cast, and the elvis then throws an
        // IOException that names Boolean.
        val isAdmin = arguments?.getSerializable(Boolean::class.javaObjectType.name) as Boolean?
            ?: throw IOException("${this.javaClass.simpleName} needs a ${Boolean::class.javaObjectType.simpleName} to populate")

        val readableRequestDate = request.createdAt.formatTimestampBullet(resources)
        // True only for an admin looking at someone else's request. For example, isAdmin true with
        // isRequestOwner true gives false, so an admin opening their own request gets the
        // requester's buttons.
        val showRequesterCard = isAdmin && !request.isRequestOwner
        bindRequest(request, readableRequestDate, showRequesterCard)
    }

    /**
     * The status branch sets the header and buttons first. populateDetails and
     * populateDeliveryItems then run for every status and append views with addView, so each call
     * needs a freshly inflated view, which onViewCreated supplies. Statuses other than the three
     * listed keep the layout's default header and buttons.
     */
    private fun bindRequest(request: BusinessRequest, readableRequestDate: String, showRequesterCard: Boolean) {
        when (request.status) {
            BusinessRequestState.PENDING -> showPendingState(request, readableRequestDate, showRequesterCard)
            BusinessRequestState.APPROVED -> showApprovedState(request, readableRequestDate, showRequesterCard)
            BusinessRequestState.REJECTED -> showRejectedState(readableRequestDate)
            else -> {  }
        }
        populateDetails(request, showRequesterCard)
        populateDeliveryItems(request.businessDeliveryItems, request.approvedLockLocation())
    }

    /**
     * Always hides regular_buttons. An admin reviewing someone else's request gets reject and
     * approve, and everyone else gets a cancel button that sends CANCELLED. The header passes no
     * icon, so imageView8 is hidden.
     */
    private fun showPendingState(request: BusinessRequest, readableRequestDate: String, showRequesterCard: Boolean) {
        requireView().findViewById<CircularRevealLinearLayout>(R.id.regular_buttons).setGone()
        if (showRequesterCard) {
            requireView().findViewById<CircularRevealLinearLayout>(R.id.approve_reject_buttons).show()
            requireView().findViewById<CircularRevealLinearLayout>(R.id.requester_buttons).setGone()
            requireView().findViewById<SBCustomButton>(R.id.reject_btn).setClickAction { viewModel.requestApproval(request.requestUUID, BusinessRequestState.REJECTED) }
            // Receives the two lock choices from the dialog and passes each one negated after
            // APPROVED. For example, lockLocation true and lockTier false send false, then true.
            val onConfirm = { lockLocation: Boolean, lockTier: Boolean ->
                viewModel.requestApproval(request.requestUUID, BusinessRequestState.APPROVED, !lockLocation, !lockTier)
            }
            // A dialog the system recreated (rotation, restored process) lost its callback: it
            // gets this one again.
            (fragmentManager?.findFragmentByTag(BusinessApproveRequestFragment::class.simpleName) as? BusinessApproveRequestFragment)?.onConfirm = onConfirm
            requireView().findViewById<SBCustomButton>(R.id.approve_btn).setClickAction {
                // Each click builds a new dialog with the order's service type and the same
                // onConfirm that the lookup above reattaches.
                val fragment = BusinessApproveRequestFragment.newInstance(request.orderType.serviceType, onConfirm)
                showDialog(fragment)
            }
        }
        else {
            requireView().findViewById<CircularRevealLinearLayout>(R.id.approve_reject_buttons).setGone()
            requireView().findViewById<CircularRevealLinearLayout>(R.id.requester_buttons).show()
            requireView().findViewById<SBCustomButton>(R.id.cancel_request_btn).setClickAction { viewModel.requestApproval(request.requestUUID, BusinessRequestState.CANCELLED) }
        }
        setHeader(R.string.waiting_for_approval, readableRequestDate, R.color.business_pending, R.color.business_pending_text, null)
    }

    /**
     * Called only from populateDetails, for a pending request when the Boolean is true. Inside
     * populateDetails the call resolves to this function and not to the Boolean parameter of the
     * same name. The avatar gets ic_avatar_placeholder as its placeholder.
     */
    private fun showRequesterCard(request: BusinessRequest) {
        requireView().findViewById<CircularRevealLinearLayout>(R.id.requester_layout).show()
        requireView().findViewById<CircularRevealLinearLayout>(R.id.vertical_line).show()
        val requesterView = requireView().findViewById<CircularRevealLinearLayout>(R.id.requester_layout)
        requesterView.findViewById<MaterialTextView>(R.id.requester_name).text = request.requesterName
        requesterView.findViewById<MaterialTextView>(R.id.requester_phone).text = request.requesterPhoneNumber
        requesterView.findViewById<ShapeableImageView>(R.id.requester_image).bindUrl(request.requesterImage, R.drawable.ic_avatar_placeholder, isCircular = true)
    }

    /**
     * The counterpart of showRequesterCard. It hides both the card and the vertical_line that goes
     * with it.
     */
    private fun hideRequesterCard() {
        requireView().findViewById<CircularRevealLinearLayout>(R.id.requester_layout).setGone()
        requireView().findViewById<CircularRevealLinearLayout>(R.id.vertical_line).setGone()
    }

    /**
     * Sets up no buttons and hides content_layout as a whole. The header uses the canceled string
     * in error colours with ic_rejected.
     */
    private fun showRejectedState(readableRequestDate: String) {
        requireView().findViewById<CircularRevealLinearLayout>(R.id.content_layout).setGone()
        setHeader(R.string.bus_request_canceled_header, readableRequestDate,R.color.failed_or_error, R.color.thumbNailInUse, R.drawable.ic_rejected)
    }

    /**
     * Both request-action rows are hidden. An admin on someone else's request gets no buttons at
     * all. Otherwise a locked location replaces the left button with lock_btn_layout, and an open
     * location lets the left button reopen the service with true. The right button always reopens
     * it with false.
     */
    private fun showApprovedState(request: BusinessRequest, readableRequestDate: String, showRequesterCard: Boolean) {
        requireView().findViewById<CircularRevealLinearLayout>(R.id.requester_buttons).setGone()
        requireView().findViewById<CircularRevealLinearLayout>(R.id.approve_reject_buttons).setGone()
        if (showRequesterCard) {
            requireView().findViewById<CircularRevealLinearLayout>(R.id.regular_buttons).setGone()
        }
        else {
            requireView().findViewById<CircularRevealLinearLayout>(R.id.regular_buttons).show()
            if (request.lockLocation) {
                requireView().findViewById<SBCustomButton>(R.id.regular_button_left).setGone()
                requireView().findViewById<CircularRevealCardView>(R.id.lock_btn_layout).show()
            } else {
                requireView().findViewById<CircularRevealCardView>(R.id.lock_btn_layout).setGone()
                requireView().findViewById<SBCustomButton>(R.id.regular_button_left).show()
                requireView().findViewById<SBCustomButton>(R.id.regular_button_left).setClickAction {
                    // Each click goes back first, then starts RideActivity or NewSendActivity with
                    // the request. Any other service type only goes back.
                    onBackPressed()
                    when (request.orderType.serviceType) {
                        KnownServiceTypes.RIDE -> RideActivity.start(requireContext(), request, true)
                        KnownServiceTypes.SEND -> NewSendActivity.start(requireContext(), request, true)
                        else -> {}
                    }
                }
            }
            requireView().findViewById<SBCustomButton>(R.id.regular_button_right).setClickAction {
                onBackPressed()
                when (request.orderType.serviceType) {
                    KnownServiceTypes.RIDE -> RideActivity.start(requireContext(), request, false)
                    KnownServiceTypes.SEND -> NewSendActivity.start(requireContext(), request, false)
                    else -> {}
                }
            }
        }
        setHeader(R.string.order_has_been_approved, readableRequestDate,R.color.approved_header_color, R.color.approved_header_text_color, R.drawable.done_green)
    }

    /**
     * The card background gets a ColorStateList from cardColorRes. The header, the date and the
     * two divider views view6 and hideview_path all share the single colour resolved from
     * textColorRes. A null drawableRes hides imageView8; otherwise the drawable is loaded through
     * AppCompatResources and shown.
     */
    private fun setHeader(@StringRes title: Int,
                          date: String,
                          @ColorRes cardColorRes: Int,
                          @ColorRes textColorRes: Int,
                          drawableRes: Int?) {

        val cardColor = ContextCompat.getColorStateList(requireContext(), cardColorRes)
        val textColor = ContextCompat.getColor(requireContext(), textColorRes)
        requireView().findViewById<CircularRevealCardView>(R.id.gradient_layout).setCardBackgroundColor(cardColor)
        requireView().findViewById<MaterialTextView>(R.id.header).setTextColor(textColor)
        requireView().findViewById<MaterialTextView>(R.id.header).text = getString(title)
        requireView().findViewById<MaterialTextView>(R.id.date).setTextColor(textColor)
        requireView().findViewById<MaterialTextView>(R.id.date).text = date
        if (drawableRes == null) {
            requireView().findViewById<ShapeableImageView>(R.id.imageView8).setGone()
        } else {
            val drawable = AppCompatResources.getDrawable(requireContext(), drawableRes)
            requireView().findViewById<ShapeableImageView>(R.id.imageView8).setImageDrawable(drawable)
            requireView().findViewById<ShapeableImageView>(R.id.imageView8).show()
        }
        requireView().findViewById<View>(R.id.view6).setBackgroundColor(textColor)
        requireView().findViewById<View>(R.id.hideview_path).setBackgroundColor(textColor)
    }

    /**
     * A blank value, meaning empty or whitespace only, adds no row, so an empty trip note or
     * mapping simply drops out. Rows are appended to parcel_info in the order of the calls.
     */
    private fun addDetailRow(@StringRes key: Int, value: String) {
        if (value.isBlank()) return
        val text = getString(key)
        val keyValueView = KeyValueView2(requireContext())
        keyValueView.setKeyAndValue(text, value)
        requireView().findViewById<CircularRevealLinearLayout>(R.id.parcel_info).addView(keyValueView)
    }

    private fun populateDetails(request: BusinessRequest, showRequesterCard: Boolean) {
        // Equal bounds show one amount and unequal bounds show a range. For example, 12 and 12 use
        // the single string with the currency and 12 formatted, while 10 and 15 use the range
        // string with both amounts.
        val price = if (request.minPrice == request.maxPrice) {
            requireContext().getString(R.string.business_trip_request_estimated_amount_single,
                request.currency,
                request.maxPrice.formatAmount())
        }
        else {
            requireContext().getString(R.string.business_trip_request_estimated_amount_range,
                request.currency,
                request.minPrice.formatAmount(),
                request.maxPrice.formatAmount())
        }
        // approvedLockLocation and approvedLockTier choose between fixed and flexible wording for
        // the location, vehicle and additional-info headers.
        val locationHeader = if (request.approvedLockLocation()) {
            R.string.pickup_location
        }
        else {
            R.string.pickup_location_flexible
        }
        val locationRecipientHeader =  if (request.approvedLockLocation()) {
            R.string.dropoff_location
        }
        else {
            R.string.dropoff_location_flexible
        }
        val tierHeader = if (request.approvedLockTier()) {
            R.string.vehicle_type_required
        }
        else {
            R.string.vehicle_type_preferred
        }
        val additionalInfoHeader = if (request.approvedLockTier()) R.string.additional_vehicle_info_required_header else R.string.additional_vehicle_info_preferred_header
        // The lookup always uses the RIDE service type, but the result is shown only in the RIDE
        // branch below.
        val mapping = viewModel.getVehicleMappings().getTierMapping(
            request.tierType.rideType.vehicleType,
            request.tierType.vehicleSubtype,
            KnownServiceTypes.RIDE
        )
        addDetailRow(locationHeader, request.pickupLocation.address)
        // Delivery orders skip the request-level drop-off row. Their per-package locations appear
        // in populateDeliveryItems under the drop-off title.
        if (!request.isDeliveryOrder()) addDetailRow(locationRecipientHeader, request.dropOffLocation.address)
        when (request.orderType.serviceType) {
            KnownServiceTypes.SEND -> {
                addDetailRow(R.string.estimated_price, price)
                // SEND orders show the fixed courier_vehicle_subtype string in place of the tier
                // name, and they get no additional-info row.
                addDetailRow(tierHeader, requireContext().getString(R.string.courier_vehicle_subtype))
            }
            KnownServiceTypes.RIDE -> {
                addDetailRow(R.string.bus_request_estimated_amount, price)
                addDetailRow(tierHeader, request.tierType.rideType.name)
                addDetailRow(additionalInfoHeader, mapping)
            }
            else -> {}
        }
        // Only the first delivery item supplies the sender row. An empty list, or a null from
        // formatSender, adds no sender row.
        val businessDeliveryItem = request.businessDeliveryItems.firstOrNull()
        if (businessDeliveryItem != null) {
            val sender = formatSender(businessDeliveryItem)
            if (sender != null) {
                addDetailRow(R.string.bus_admin_approval_sender_title, sender)
            }
        }
        addDetailRow(R.string.trip_notes, request.tripNote)
        // Validity is shown for pending or rejected requests, but never to an admin reviewing
        // someone else's request.
        if ((request.status == BusinessRequestState.PENDING || request.status == BusinessRequestState.REJECTED) && !showRequesterCard) {
            addDetailRow(R.string.validity, request.expiryDate.formatTimestampWithDay(resources))
        }

        // The requester card appears only while the request is pending. Approved and rejected
        // requests hide it, even for an admin.
        if (showRequesterCard && request.status == BusinessRequestState.PENDING) {
            showRequesterCard(request)
        }
        else {
            hideRequesterCard()
        }
    }

    /**
     * An empty list hides firstLayout. Otherwise one BusinessPackageDetailsView is added per item,
     * in list order.
     */
    private fun populateDeliveryItems(packages: List<BusinessRequest.BusinessDeliveryItem>, approvedLockLocation: Boolean) {
        if (packages.isEmpty()) {
            binding.firstLayout.setGone()
        }
        else {
            binding.firstLayout.show()
            // A single package is shown without an index
            val hasNoIndexes = packages.size <= 1
            packages.forEachIndexed { index, p ->
                val startIndex = index.plus(1)
                val packageView = BusinessPackageDetailsView(requireContext())
                // For example, three packages get indexes 1, 2 and 3 from index plus one, while a
                // single package gets null.
                val pIndex = if (hasNoIndexes) null else startIndex
                val packageDetails = p.packageDetails
                val packageInstruction = p.instruction
                val deliveredTo = formatRecipient(p)
                val pickupLocation = p.location.address
                // The package's location is shown under drop-off wording, fixed or flexible
                // according to the same lock that sets the request-level drop-off header.
                val pickupLocationTitle = if (approvedLockLocation) R.string.dropoff_location else R.string.dropoff_location_flexible
                packageView.setIndexAndDetails(pIndex, packageDetails)
                packageView.addPackage(packageView.context.getString(R.string.package_delivered_to), deliveredTo)
                packageView.addPackage(packageView.context.getString(pickupLocationTitle), pickupLocation)
                packageView.addPackage(packageView.context.getString(R.string.add_details), packageInstruction)
                binding.firstLayout.addView(packageView)
            }
        }
    }

    /**
     * Fills business_package_receiver_info with the item's recipient name and phone.
     */
    private fun formatRecipient(item: BusinessRequest.BusinessDeliveryItem) =
        getString(R.string.business_package_receiver_info, item.recipientName, item.recipientPhoneNumber)

    /**
     * Uses the same receiver-info format string as formatRecipient, filled with the sender's name
     * and phone.
     */
    private fun formatSender(item: BusinessRequest.BusinessDeliveryItem) =
        getString(R.string.business_package_receiver_info, item.senderName, item.senderPhoneNumber)
}
