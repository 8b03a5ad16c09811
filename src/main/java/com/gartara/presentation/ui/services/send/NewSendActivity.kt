package com.gartara.presentation.ui.services.send

import analytics.SendEvents
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import app.fragments.BaseMapActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.gartara.domain.entity.business_trip.BusinessRequest
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.ratingseriver.TripFareData
import com.gartara.presentation.ui.business_trip.business_trip_requests.BusinessApprovalRequestAvailableFragment
import com.gartara.presentation.ui.business_trip.business_trip_requests.BusinessApprovalRequestsFragment
import com.gartara.presentation.ui.customview.BodaBottomSheetBehavior
import com.gartara.presentation.ui.main.contents.activity.ActivityChildActivity
import com.gartara.presentation.ui.tripfare.TripFareActivity
import app.databinding2.BaseBinding
import app.helpers.hideKeyboard
import extensions.ErrorObserver
import extensions.MessageObserver
import extensions.ProgressObserver
import extensions.animateHide
import extensions.animateShow
import com.gartara.kyc.core.extensions.hide
import extensions.observe
import app.helpers.setThrottledClickListener as onSafeClick
import extensions.showIf
import logging.AppLogger
import mapdata.PolylineData
import app.send.state.CurrentServicesWithMaxLimit
import app.R.id as IdRes
import app.R.layout as LayoutRes
import app.map.marker.SendState
import app.factories.wiring.HomeViewModel
import app.factories.wiring.SendRideViewModel
import java.io.IOException

class NewSendActivity : BaseMapActivity() {

    override lateinit var bottomSheetBehavior: BodaBottomSheetBehavior<FrameLayout>

    private lateinit var currentServicesViewModel: HomeViewModel
    private lateinit var sendViewModel: SendRideViewModel

    override val binding: BaseBinding by lazy { BaseBinding.inflate(layoutInflater) }

    private var state: SendState = SendState.INITIAL

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            this@NewSendActivity.hideKeyboard()
            // The callback can fire before bindViewModels assigns sendViewModel; the isInitialized
            // check guards this first call. The later stateMachine() calls below are not guarded.
            if (this@NewSendActivity::sendViewModel.isInitialized) {
                // finish() here does not return, so the state-machine handling below still runs on
                // the same press.
                if (sendViewModel.shouldCloseOnBack()) {
                    finish()
                }
            }
            // Only fragment-type states pop the back stack; this returns before the state machine
            // is stepped back, so one press either pops a fragment or goes back one state, never
            // both.
            if (state is SendState.FragmentState && supportFragmentManager.p0() > 0) {
                supportFragmentManager.a1()
                return
            }
            if (!sendViewModel.stateMachine().canGoBack()) {
                finish()
            } else {
                // onExit runs on the current state before goBack replaces it, so the state being
                // left is the one that gets exited.
                sendViewModel.stateMachine().currentState().onExit()
                sendViewModel.stateMachine().goBack()
            }
        }
    }

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            sendViewModel.setBottomSheetState(newState)
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {

        }
    }

    private fun updateMapPadding() {
        if (isMapReady()) {
            var totalHeight = getScreenHeight() - binding.bottomSheet.top

            // When the bottom sheet has moved, the nav bar height is added so the padding also
            // covers the area under the navigation bar.
            if (isBottomMoved()) {
                totalHeight += getNavBarHeight()
            }
            AppLogger.debug("changeMapPaddingEnable $totalHeight peekHeight ${bottomSheetBehavior.j0()}")
            // Padding is capped at the peek height. For example, with a 2000 px screen and the
            // sheet top at 1200, the height is 800; with a peek of 300 the padding is 300, but a
            // height of 250 is used as is.
            if (totalHeight <= bottomSheetBehavior.j0()) {
                mapController.setBottomPadding(totalHeight)
            } else {
                mapController.setBottomPadding(bottomSheetBehavior.j0())
            }
        }
    }

    private fun setupBottomSheet() {
        // setupBottomSheet runs from onCreate and again for every bottom-sheet state. The behavior
        // is taken from the view only once, so later calls reuse the same instance.
        if (!this::bottomSheetBehavior.isInitialized) {
            bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet) as BodaBottomSheetBehavior<FrameLayout>
        }
        bottomSheetBehavior.F0(1, true)
        bottomSheetBehavior.I0(BottomSheetBehavior.STATE_COLLAPSED)
        // The callback is registered again on each call to this method.
        bottomSheetBehavior.W(bottomSheetCallback)
    }

    private fun readBusinessRequest() {
        val errorMessage = this.javaClass.simpleName + " needs a " + BusinessRequest::class.java.simpleName + " to populate"
        // A missing extras bundle only prints a stack trace and is treated the same as an intent
        // with no request.
        var businessRequest = if (intent.extras == null) {
            IOException(errorMessage).printStackTrace()
            null
        } else {
            intent.extras?.getParcelable<Parcelable>("${BusinessRequest::class.java.name}") as BusinessRequest?
        }
        val updateDeliveryDetails = intent.getBooleanExtra(UPDATE_DELIVERY_DETAILS, false)
        // With no request in the intent, approval requests are loaded instead. They arrive later
        // through approvalRequests().
        if (businessRequest == null) {
            currentServicesViewModel.loadApprovalRequests()
        } else {
            sendViewModel.deliveryData().setBusinessRequest(businessRequest)
            // A single delivery item ends on the drop-off step; more than one item ends on the
            // multi drop-off summary.
            val last = if (businessRequest.businessDeliveryItems.size == 1) {
                SendState.DropOffPlaceState
            } else {
                SendState.MultiDropOffSummaryState
            }
            // The steps of the flow depend on how the request was opened.
            val states = when {
                // A locked location skips the location and payment steps. An update of delivery
                // details stops after displaying the locations.
                businessRequest.lockLocation -> listOf(SendState.ContactsSummaryState, last)
                updateDeliveryDetails -> listOf(SendState.DragLocationState(CurrentServicesWithMaxLimit.DROP_OFF), SendState.DisplayLocationsState)
                else -> listOf(SendState.DragLocationState(CurrentServicesWithMaxLimit.DROP_OFF), SendState.DisplayLocationsState, SendState.SelectPaymentMethodState(), SendState.ContactsSummaryState, last)
            }
            sendViewModel.stateMachine().setStates(states)
        }
    }

    private fun setupBackPress() {
        onBackPressedDispatcher.addCallback(this, backCallback)
        binding.locationButton.hide()
    }

    private fun bindViewModels() {
        // This is captured by the driverLocation observer, so only the first driver polyline zooms
        // the map to fit it.
        var driverPolylineDrawn = false

        val homeViewModel = ViewModelProvider(this, viewModelFactory.get()).get(HomeViewModel::class.java)

        observe(homeViewModel.cameraUpdates()) {
            mapController.moveCamera(it.first)
        }

        observe(homeViewModel.approvalRequests()) {
            homeViewModel.onApprovalRequestsShown()
            onApprovalRequests(it)
        }

        observe(homeViewModel.progressEvents(), ProgressObserver(this))
        observe(homeViewModel.errorEvents(), ErrorObserver(this))
        observe(homeViewModel.messageEvents(), MessageObserver(this))
        currentServicesViewModel = homeViewModel

        val rideViewModel = ViewModelProvider(this, viewModelFactory.get()).get(SendRideViewModel::class.java)

        observe(rideViewModel.driverLocation()) { location ->
            val eta = location.eta
            if (eta != null) {
                rideViewModel.mapData().addPolyline(PolylineData(eta.polyline, "IN_PROGRESS_TRIP_POLYLINE", zoomToFit = !driverPolylineDrawn))
                driverPolylineDrawn = true
            }
            rideViewModel.mapData().updateMarker(rideViewModel.mapData().createMarker(location.location, "GARTARA_DRIVER"))
        }

        observe(rideViewModel.mapData().markers()) {
            mapController.updateMarkers(it)
        }

        observe(rideViewModel.mapData().polylines()) {
            mapController.drawPolyline(it)
        }

        // A fresh state resets the map and re-enables back handling before the buttons, polylines
        // and fragments are rebuilt for it.
        observe(rideViewModel.stateMachine().stateChanges()) {
            this.hideKeyboard()
            backCallback.isEnabled = true
            mapController.reset()
            state = it
            updateButtons(it)
            updatePolylines(it)
            refreshFragments()
        }

        observe(rideViewModel.stateMachine().transitionEvents()) {
            sendViewModel.stateEventHandler().invoke()
        }

        observe(rideViewModel.stateMachine().dataEvents()) {
            // Delivery data is filled only once per event, but the pending step is removed on
            // every delivery of the event, including re-deliveries.
            it.getContentIfNotHandled()?.fillDeliveryData(rideViewModel.deliveryData())
            it.peekContent().pendingSteps().remove()
        }

        observe(rideViewModel.stateMachine().finishEvents()) {
            finish()
        }

        observe(rideViewModel.tripFinished()) { tripBillDetails ->
            finish()
            startActivity(TripFareActivity.newIntent(this, tripBillDetails = TripFareData.TripBillDetails(tripBillDetails)))
        }

        observe(rideViewModel.bottomSheetDialogs()) {
            this.hideKeyboard()
            showBottomSheet(it)
        }

        observe(mapController.mapReadyEvents()) {
            mapController.setCameraListeners({ createLocation -> sendViewModel.mapData().onMapMoved(createLocation) }, { createLocation -> sendViewModel.mapData().onMapIdle(createLocation) })
        }

        observe(rideViewModel.mapData().locationUpdates()) {
            currentServicesViewModel.updateLocation(it)
        }

        observe(rideViewModel.mapData().boundsPoints()) { markersList ->
            mapController.fitBounds(markersList)
        }

        observe(rideViewModel.mapPaddingUpdates()) {
            updateMapPadding()
        }

        observe(rideViewModel.bottomHeight()) {
            changeBottomHeight(it)
        }

        observe(rideViewModel.bottomSheetState()) {
            binding.bottomSheet.post {
                // After a hidden state is reported, the sheet is set back to allow hiding and
                // bottomSheetHidden is cleared. This runs in post so that the sheet has been laid
                // out first.
                if (it == BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetBehavior.B0(true)
                    bottomSheetHidden = false
                }
                onBottomSheetStateChanged(it)
            }
        }

        observe(rideViewModel.stateIndexChanges()) { pair ->
            val (oldState, newState) = pair
            // A higher new index means the flow moved forward. On a forward move the intent's
            // request is read again.
            val entered = oldState < newState

            val errorMessage = this.javaClass.simpleName + " needs a " + BusinessRequest::class.java.simpleName + " to populate"
            val businessRequest = if (intent.extras == null) {
                IOException(errorMessage).printStackTrace()
                null
            } else {
                intent.extras?.getParcelable<Parcelable>("${BusinessRequest::class.java.name}") as BusinessRequest?
            }
            val hasBusinessRequest = businessRequest != null

            val loadBusinessRequest = {
                readBusinessRequest()
            }

            val noBusinessRequestAction = {
                if (oldState == 0) {
                    rideViewModel.moveTo(SendState.StartState, animate = false)
                } else {
                    rideViewModel.moveTo(SendState.OngoingRequestsState, animate = false)
                }
            }

            // Moving forward with no request first jumps to the start or ongoing state, depending
            // on whether the old index was 0, and then still calls readBusinessRequest. Moving
            // backward always does this jump.
            if (entered) {
                if (!hasBusinessRequest) {
                    noBusinessRequestAction()
                }
                loadBusinessRequest()
            } else {
                noBusinessRequestAction()
            }
            // The change is consumed so that it is not handled again on re-observation.
            rideViewModel.consumeStateIndexChange()
        }

        observe(rideViewModel.progressEvents(), ProgressObserver(this))
        observe(rideViewModel.errorEvents(), ErrorObserver(this))
        observe(rideViewModel.messageEvents(), MessageObserver(this))

        // Assigned last, so observers that call sendViewModel depend on this assignment having
        // happened by the time they fire.
        this.sendViewModel = rideViewModel
    }

    /** If this member is of one of the listed types, return false. */
    private fun shouldHideDetails(state: SendState) = !(
            state is SendState.SelectPaymentMethodState ||
                    state is SendState.SendRequestSearchingState ||
                    state is SendState.SendRequestAcceptedState ||
                    state is SendState.SendRequestPickedUpState ||
                    state is SendState.SendRequestArrivedState ||
                    state is SendState.SendPairingState ||
                    state is SendState.ViewDropOffListState
            )

    /** True when the [SendState] is one of the listed values. */
    private fun isCancelEnabled(state: SendState) =
        state is SendState.SendRequestAcceptedState ||
                state is SendState.SendRequestPickedUpState ||
                state is SendState.SendRequestArrivedState ||
                state is SendState.SendPairingState ||
                state is SendState.ViewDropOffListState

    private fun onApprovalRequests(requests: List<BusinessRequest>) {
        if (requests.isNotEmpty()) {
            showBottomSheet(
                BusinessApprovalRequestAvailableFragment.newInstance(KnownServiceTypes.SEND, {
                    sendViewModel.deliveryData().reset()
                    showBottomSheet(BusinessApprovalRequestsFragment.newInstance(requests, {
                        // The ongoing list is refreshed only while that state is showing.
                        if (state == SendState.OngoingRequestsState) {
                            sendViewModel.refreshOngoingRequests()
                        }
                    }, { businessRequest ->
                        finish()
                        startActivity(ActivityChildActivity.newIntent(this, businessRequest, false))
                    }))
                }, {
                    if (state == SendState.OngoingRequestsState) {
                        sendViewModel.refreshOngoingRequests()
                    }
                })
            )
        }
    }

    private fun onSendClick(view: View) {
        currentServicesViewModel.trackUserLocation(true)
    }

    private fun onPolylineButtonClick(view: View) {
        val state = sendViewModel.stateMachine().currentState()
        val tag: String? = when (state) {
            is SendState.SelectPaymentMethodState -> "SEND_PRICE_ESTIMATE_POLYLINE"
            is SendState.SendPairingState -> "SEND_PAIR_POLYLINE"
            is SendState.SendRequestSearchingState,
                is SendState.SendRequestAcceptedState,
                is SendState.SendRequestArrivedState,
                is SendState.SendRequestPickedUpState -> "IN_PROGRESS_TRIP_POLYLINE"
            is SendState.ViewDropOffListState -> "VIEW_DROP_OFFS_POLYLINE"
            else -> null
        }
        // States with no matching tag fall back to the in-progress trip polyline.
        if (tag != null) {
            mapController.focusOnPolyline(tag)
        } else {
            mapController.focusOnPolyline("IN_PROGRESS_TRIP_POLYLINE")
        }
    }

    private fun updatePolylines(state: SendState) {
        if (state is SendState.SelectPaymentMethodState) {
            mapController.focusOnPolyline("SEND_PRICE_ESTIMATE_POLYLINE")
        } else if (state is SendState.SendDriverCanceledState) {
            // After a cancel or abort by the driver, tracking of the user location is turned off.
            currentServicesViewModel.trackUserLocation(false)
        } else if (state is SendState.SendDriverAbortedState) {
            currentServicesViewModel.trackUserLocation(false)
        } else if (state is SendState.SendRequestAcceptedState ||
                state is SendState.SendRequestArrivedState ||
                state is SendState.SendPairingState ||
                state is SendState.SendRequestPickedUpState ||
                state is SendState.SendRequestSearchingState) {
            mapController.focusOnPolyline("IN_PROGRESS_TRIP_POLYLINE")
        }
    }

    private fun refreshFragments() {
        backCallback.isEnabled = true
        // Fragment states use the full-screen container. Bottom-sheet states hide that container
        // and put the fragment in the sheet instead.
        if (state is SendState.FragmentState) {
            binding.fragmentContainer.animateShow()
            val fragment = state.createFragment()
            // A fragment transaction is not started while the activity is finishing.
            if (!isFinishing) {
                supportFragmentManager.o().s(binding.fragmentContainer.id, fragment).k()
            }
        } else if (state is SendState.BottomSheetState) {
            binding.fragmentContainer.animateHide()
            showCurrentFragment()
        }
    }

    private fun updateButtons(state: SendState) {
        // The location button is shown outside the listed payment and trip states.
        binding.locationButton.showIf(shouldHideDetails(state))
        binding.routeButton.showIf(isCancelEnabled(state))
    }

    private fun showCurrentFragment() {
        setupBottomSheet()
        val fragment = state.createFragment()
        if (!isFinishing) {
            supportFragmentManager.o().s(IdRes.bottomSheetContainer, fragment).k()
        }
    }

    private fun setupListeners() {
        // The back button goes through the dispatcher, so it follows the same path as the system
        // back press.
        binding.backButton.onSafeClick { onBackPressedDispatcher.e() }
        binding.locationButton.setOnClickListener { view -> onSendClick(view) }
        binding.routeButton.setOnClickListener { view -> onPolylineButtonClick(view) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBackPress()
        // The view models must be bound before setupBottomSheet, because the sheet callback calls
        // sendViewModel on every state change.
        bindViewModels()
        setupListeners()
        setupBottomSheet()
        analyticsService.get().track(SendEvents.sendScreenViewed())
    }

    override fun getActivityLayout() = LayoutRes.activityNewSend

    companion object {
        private const val UPDATE_DELIVERY_DETAILS = "UPDATE_DELIVERY_DETAILS"

        fun start(context: Context, businessRequest: BusinessRequest?, updateDeliveryDetails: Boolean) {
            val intent = Intent(context, NewSendActivity::class.java)
            // SINGLE_TOP reuses this activity when it is already at the top of the stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // The key is the class name, which matches the key readBusinessRequest reads with. A
            // null request is stored as a null extra.
            intent.putExtra(BusinessRequest::class.java.name, businessRequest)
            intent.putExtra(UPDATE_DELIVERY_DETAILS, updateDeliveryDetails)
            context.startActivity(intent)
        }

        fun newIntent(context: Context) = Intent(context, NewSendActivity::class.java)
    }
}
