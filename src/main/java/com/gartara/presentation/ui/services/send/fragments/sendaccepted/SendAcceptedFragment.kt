/*
 * Shows an accepted package-delivery request in a bottom sheet with driver and vehicle details, a
 * timeline of acceptance, pickup and each drop-off, and either a cancel button before pickup or a
 * help button from pickup on. The Service.Send comes from the arguments set in newInstance and is
 * read back through getPassingObject by setupUI, setupViewModel and the cancel dialog.
 * onViewCreated wires the UI, click listeners and view-model observers, then asks the navigator to
 * refresh its state. The binding is created in onCreateView and must exist before
 * getStateObservable is subscribed, because that measures the laid-out header.
 */
package com.gartara.presentation.ui.services.send.fragments.sendaccepted

import android.Manifest
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.gartara.domain.entity.SendStepProgressStatus
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.SendDropOffStatus
import com.gartara.domain.entity.ride.Service
import com.gartara.presentation.ui.main.contents.myaccount.help.HelpBottomSheet
import com.gartara.presentation.ui.services.send.fragments.base.SendBaseBottomSheetFragment
import app.databinding2.SendTripBinding
import app.cache.di.DialogPreset
import app.cache.di.ExtendedTextDialogListener
import app.helpers.observeNonNull
import app.helpers.setGone
import app.helpers.setVisibleOrGone
import app.helpers.show
import io.reactivex.Single
import io.reactivex.SingleEmitter
import logging.Logger2 as Logger
import app.map.marker.SendState
import app.R.dimen as Dimens
import app.R.layout as Layouts
import app.R.string as StringRes
import app.injection.module.ProgressStepDelegate as TimelineAdapter
import app.injection.module.ProgressStep as TimelineEntry
import app.injection.module.TripProgressStep as TimelineItem
import app.injection.module.DropOffProgressStep as TimelineStop

class SendAcceptedFragment: SendBaseBottomSheetFragment() {

    private lateinit var binding: SendTripBinding
    /**
     * Enabled from construction; when the chain before ?: yields null, such as with no view model
     * or navigator, the activity is finished instead of popping to the ongoing-requests state.
     */
    private val backPressedCallback = object :
        OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            getViewModel()?.navigator?.popTo(SendState.OngoingRequestsState::class.java) ?: activity?.finish()
        }
    }
    override fun getLayoutId(): Int = Layouts.fragment_send_accepted
    override val screenNameForAnalytics: String = SendAcceptedFragment::class.java.simpleName

    /**
     * Lazy because requireContext throws before the fragment is attached; the adapter is first
     * touched in setupUI.
     */
    private val timelineAdapter by lazy { TimelineAdapter(requireContext()) }

    /**
     * Measurement starts only on subscription, and the lateinit binding throws if that happens
     * before onCreateView.
     */
    override fun getStateObservable(): Single<Int> =
        Single.create { emitter -> measureBottomSheetHeight(emitter) }

    // Emits the header height once it has been laid out; the action layout is hidden while measuring.
    private fun measureBottomSheetHeight(emitter: SingleEmitter<Int>) {
        // The listener fires on every layout pass until the header reports a non-zero height.
        binding.contentLayout.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.actionLayout.setGone()
                    val headerHeight: Int = binding.headerLayout.height
                    Logger.writer.log("calculateBottomSheetHeight $headerHeight")
                    // A zero height means the header is not laid out yet, so the listener stays
                    // registered and nothing is emitted.
                    if (headerHeight != 0) {
                        // Removing the listener before emitting keeps later layout passes from
                        // calling onSuccess again.
                        binding.contentLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        emitter.onSuccess(headerHeight)
                        // The action layout is shown again only after a successful measurement; if
                        // the header never gets a height it stays hidden.
                        binding.actionLayout.show()
                    }
                }
            }
        )
    }

    /**
     * The list is always accepted, pickup, the stops, then a final delivered entry, so two stops
     * give five entries.
     */
    private fun populateTimeline(send: Service.Send) {
        val timelineData = mutableListOf<TimelineEntry>(
            TimelineItem(
                "Your order was accepted",
                send.acceptedAt,
                SendStepProgressStatus.SUCCESS
            ),
            TimelineItem(
                "Your Zentrip has pickup your packages",
                send.pickedUpAt,
                if (send.state < Service.State.PICKEDUP) {
                    // Pickup stays NOT_YET while the state is ordered before PICKEDUP and becomes
                    // SUCCESS from PICKEDUP onward.
                    SendStepProgressStatus.NOT_YET
                } else {
                    SendStepProgressStatus.SUCCESS
                }
            )
        )
        // With no stop locations, the destination is shown as the single stop numbered 1.
        if (send.stopLocations.isEmpty()) {
            timelineData.add(
                TimelineStop(
                    1,
                    send.destination.address,
                    SendStepProgressStatus.NOT_YET
                )
            )
        } else {
            // Stops are numbered from 1, and each one's status comes from the order item at the
            // same index; with two stops and one order item, stop 2 is NOT_YET.
            send.stopLocations.forEachIndexed { index, stop ->
                timelineData.add(TimelineStop(index + 1,
                    stop.address,
                    if ((index in 0 until send.orderItems.size).not()) {
                        SendStepProgressStatus.NOT_YET
                    } else {
                        // Drop-off status maps one to one: UNDELIVERED to NOT_YET, DELIVERED to
                        // SUCCESS, FAILED to FAILED.
                        send.orderItems[index].deliveryStatus.run {
                            when (this) {
                                SendDropOffStatus.UNDELIVERED -> SendStepProgressStatus.NOT_YET
                                SendDropOffStatus.DELIVERED -> SendStepProgressStatus.SUCCESS
                                SendDropOffStatus.FAILED -> SendStepProgressStatus.FAILED
                            }
                        }
                    }
                ))
            }
        }
        // The closing entry has no timestamp and is NOT_YET whatever the send's state.
        timelineData.add(
            TimelineItem(
                "Your packages have been delivered",
                null,
                SendStepProgressStatus.NOT_YET
            )
        )
        timelineAdapter.setItems(timelineData)
    }

    /**
     * Vehicle details and the call action are bound only when safeVehicle is non-null, while trip
     * progress is set in every case.
     */
    private fun setupDriverInfo(send: Service.Send) {
        send.safeVehicle?.let { safeDriver ->
            binding.vehicleItem.bindVehicle(safeDriver, RideType.BODA, { onFareChanged ->
                getViewModel()?.fareEstimate?.observe(viewLifecycleOwner, Observer<Pair<*, Number>> { pair ->
                    onFareChanged(pair.second.toDouble())
                })
            }) {
                // Dialing runs through requestAndRun with CALL_PHONE, and the permission result
                // itself is discarded.
                requestAndRun(
                    listOf(Manifest.permission.CALL_PHONE),
                    PhoneCallAction(this@SendAcceptedFragment, safeDriver),
                    NoOpPermissionCallback::onPermissionResult,
                    false
                )
            }
        }
        binding.tripProgress.setDetails(send)
    }

    private fun onRequestActionClicked(view: View) {
        // The send is cancelled only after the user submits reason text, and nothing happens if
        // the view model is null.
        showServicesDialog(DialogPreset.RideReasonPreset(true, RideType.BODA, false), object :
            ExtendedTextDialogListener {
            override fun onTextInput(text: String) {
                // The reason text typed by the user is sent with the cancellation.
                getViewModel()?.cancelSend(getPassingObject<Service.Send>(), text)
            }
        })
    }

    private fun onHelpClicked(view: View) {
        showDialog(HelpBottomSheet.newInstance())
    }

    private fun setupListeners() {
        binding.cancelButton.setOnClickListener { view -> onRequestActionClicked(view) }
        // The send button opens the help sheet rather than sending anything.
        binding.sendButton.setOnClickListener { onHelpClicked(it) }
    }

    private fun setupUI() {
        getPassingObject<Service.Send>().apply {
            // The two conditions are complementary, so exactly one of the cancel and send buttons
            // is visible.
            binding.cancelButton.setVisibleOrGone(this.state < Service.State.PICKEDUP)
            binding.sendButton.setVisibleOrGone(this.state >= Service.State.PICKEDUP)
            setupDriverInfo(this)
            // The callback is stored on the navigator's current state, then registered against the
            // view lifecycle so it is removed when the view is destroyed; with a null state value
            // nothing is registered.
            getViewModel()?.navigator?.stateLiveData?.value?.backCallback = backPressedCallback
            getViewModel()?.navigator?.stateLiveData?.value?.backCallback?.apply {
                requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, this)
            }
            setupDragListener(binding.contentLayout)
            binding.vehicleList.adapter = timelineAdapter
            // Every item except the first, at adapter position 0, gets item_spacing as its top
            // offset; a view with no adapter position returns -1 and gets none.
            binding.vehicleList.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    if (parent.getChildAdapterPosition(view) > 0) {
                        val topPadding = requireContext().resources.getDimensionPixelSize(Dimens.item_spacing)
                        outRect.top = topPadding
                    }
                }
            })
            populateTimeline(this)
        }
    }

    private fun setupViewModel() {
        // Observers are bound to this fragment, and nothing is observed when withViewModel has no
        // view model.
        withViewModel {
            // While loading, the cancel button is hidden and the progress bar shown; afterwards
            // cancel returns only if the Send from the arguments is still before PICKEDUP.
            this@SendAcceptedFragment.observeNonNull(loadingLive) { isLoading ->
                binding.cancelButton.setVisibleOrGone(
                    !isLoading && getPassingObject<Service.Send>().state < Service.State.PICKEDUP
                )
                binding.progressBar.setVisibleOrGone(isLoading)
            }
            this@SendAcceptedFragment.observeNonNull(failureLive) { failure ->
                with(failure) {
                    // A failure without a message falls back to the default error text, and the
                    // snackbar's retry runs the failure's own retryAction.
                    showSnackbar(message ?: getString(StringRes.default_error_message), getString(StringRes.retry), action = retryAction)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SendTripBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupListeners()
        setupViewModel()
        // The refresh runs last, after the UI, listeners and observers are in place.
        getViewModel()?.navigator?.refreshState()
    }

    companion object {
        /**
         * The send is stored under a key made from Service.Send's class name, and an arguments
         * Bundle is created first if none exists.
         */
        fun newInstance(send: Service.Send) = SendAcceptedFragment().apply {
            if (this.arguments == null) {
                this.arguments = Bundle()
            }
            this.arguments?.putParcelable("" + Service.Send::class.java.name, send)
        }
    }
}
