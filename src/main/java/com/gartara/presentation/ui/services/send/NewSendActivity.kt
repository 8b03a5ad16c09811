/*
 * Runs a multi-step send flow on a map screen, with the steps driven by the navigator inside
 * SendRideViewModel. onCreate registers back handling, subscribes to two view models, wires the
 * buttons and prepares the bottom sheet. Each state the navigator emits is stored in `state`,
 * which updates the buttons and map polylines and shows that state's fragment either in the
 * full-screen container or in the bottom sheet. A BusinessRequest extra, if present, seeds the
 * navigator's stack; otherwise approval requests are loaded and offered through dialogs. Back
 * presses, the approval dialogs and fragment refreshes all read the shared `state` field.
 */
package com.gartara.presentation.ui.services.send

import app.analytics3.SendAnalytics as SendEvents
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
import app.helpers.fadeOut
import app.helpers.fadeIn
import com.gartara.kyc.core.extensions.hide
import app.helpers.observeNonNull
import app.helpers.setThrottledClickListener
import app.helpers.setVisibleOrGone
import logging.Logger2 as AppLogger
import app.map.AddPolyLineDataHolder
import app.domain.ride.StopType
import app.R.id as IdRes
import app.R.layout as LayoutRes
import app.map.marker.SendState
import app.factories.wiring.HomeViewModel
import app.factories.wiring.SendRideViewModel
import java.io.IOException

class NewSendActivity : BaseMapActivity() {

    /**
     * Assigned once in setupBottomSheet by casting the layout's behavior; the cast throws
     * ClassCastException if the sheet's behavior is not a BodaBottomSheetBehavior.
     */
    override lateinit var bottomSheetBehavior: BodaBottomSheetBehavior<FrameLayout>

    /**
     * Both view models are assigned inside bindViewModels, so code using them must run after that
     * call in onCreate.
     */
    private lateinit var currentServicesViewModel: HomeViewModel
    private lateinit var sendViewModel: SendRideViewModel

    override val binding: BaseBinding by lazy { BaseBinding.inflate(layoutInflater) }

    /**
     * Mirrors the last state emitted by the navigator and is set only in the stateLiveData
     * observer.
     */
    private var state: SendState = SendState.defaultState()
    private var bottomSheetHidden = false

    /**
     * A back press is handled in this order: finish during an active trip, pop a fragment in a
     * FragmentState, finish when the navigator has no history, or otherwise step the navigator
     * back.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            this@NewSendActivity.hideKeyboard()
            // setupBackPress registers this callback before bindViewModels assigns sendViewModel,
            // so the first check is guarded.
            if (this@NewSendActivity::sendViewModel.isInitialized) {
                // finish() here is followed by a return, so the state-machine handling below does
                // not run on the same press.
                if (sendViewModel.isActiveTrip()) {
                    finish()
                    return
                }
            }
            // Fragment back-stack entries are popped one per press before the navigator itself
            // moves.
            if (state is SendState.FragmentState && supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
                return
            }
            if (!sendViewModel.navigator.hasBackStack()) {
                finish()
            } else {
                // onLeave runs while the state is still current, before goBack replaces it.
                sendViewModel.navigator.state.onLeave(sendViewModel.tripStore)
                sendViewModel.navigator.goBack()
            }
        }
    }

    /**
     * Forwards each BottomSheetBehavior state constant into setEtaMinutes; the etaMinutes observer
     * in bindViewModels receives it back and compares it with STATE_HIDDEN.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            sendViewModel.setEtaMinutes(newState)
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {

        }
    }

    /**
     * Pads the map by the visible sheet height, capped at the peek height. Example: screenHeight
     * 2000 and sheet top 1400 give 600, which with a peek of 400 pads 400. A top of 1800 gives
     * 200, which is used as is. While the peek stays at 1 px, the padding is at most 1.
     */
    private fun updateMapPadding() {
        if (mapReady) {
            var totalHeight = screenHeight - binding.bottomSheet.top

            if (bottomMoved) {
                totalHeight += navBarHeight
            }
            AppLogger.debug("changeMapPaddingEnable $totalHeight peekHeight ${bottomSheetBehavior.peekHeight}")
            if (totalHeight <= bottomSheetBehavior.peekHeight) {
                mapController.updateBottomPadding(totalHeight)
            } else {
                mapController.updateBottomPadding(bottomSheetBehavior.peekHeight)
            }
        }
    }

    /**
     * Runs at startup and again before every bottom-sheet fragment, so each sheet state starts
     * collapsed at a 1 px peek.
     */
    private fun setupBottomSheet() {
        if (!this::bottomSheetBehavior.isInitialized) {
            bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet) as BodaBottomSheetBehavior<FrameLayout>
        }
        bottomSheetBehavior.setPeekHeight(1, true)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)
    }

    /**
     * Reads the BusinessRequest that start() stores under the class's full name. When there are no
     * extras, it logs a stack trace from an IOException that is never thrown and goes on with
     * null. A null request triggers loading approval requests instead of building a stack.
     */
    private fun readBusinessRequest() {
        val errorMessage = this.javaClass.simpleName + " needs a " + BusinessRequest::class.java.simpleName + " to populate"
        var businessRequest = if (intent.extras == null) {
            IOException(errorMessage).printStackTrace()
            null
        } else {
            // Extras that lack the key give null; a value of another type under this key throws
            // ClassCastException.
            intent.extras?.getParcelable<Parcelable>("${BusinessRequest::class.java.name}") as BusinessRequest?
        }
        val updateDeliveryDetails = intent.getBooleanExtra(UPDATE_DELIVERY_DETAILS, false)
        if (businessRequest == null) {
            currentServicesViewModel.loadApprovalBusinessRequests()
        } else {
            sendViewModel.tripStore.loadBusinessRequest(businessRequest)
            // Exactly one delivery item ends on DropOffPlaceState; zero or several end on
            // MultiDropOffSummaryState. For example, three items end on MultiDropOffSummaryState.
            val last = if (businessRequest.businessDeliveryItems.size == 1) {
                SendState.DropOffPlaceState
            } else {
                SendState.MultiDropOffSummaryState
            }
            // The steps of the flow depend on how the request was opened.
            val states = when {
                // lockLocation takes precedence over the update flag and skips location dragging
                // and payment, giving a two-step stack.
                businessRequest.lockLocation -> listOf(SendState.ContactsSummaryState, last)
                // When only the update flag is set, the stack is two states ending at
                // DisplayLocationsState. Otherwise the full five-state stack is used.
                updateDeliveryDetails -> listOf(SendState.DragLocationState(StopType.DROP_OFF), SendState.DisplayLocationsState)
                else -> listOf(SendState.DragLocationState(StopType.DROP_OFF), SendState.DisplayLocationsState, SendState.SelectPaymentMethodState(), SendState.ContactsSummaryState, last)
            }
            sendViewModel.navigator.setStack(states)
        }
    }

    /**
     * The callback is tied to this activity's lifecycle. The location button starts hidden until
     * updateButtons decides its visibility.
     */
    private fun setupBackPress() {
        onBackPressedDispatcher.addCallback(this, backCallback)
        binding.locationButton.hide()
    }

    private fun bindViewModels() {
        // Captured by the driverLocation observer, so only the first ETA polyline zooms the camera
        // and later updates keep the user's view.
        var driverPolylineDrawn = false

        // Both view models come from the same factory and are scoped to this activity.
        val homeViewModel = ViewModelProvider(this, viewModelFactory.get()).get(HomeViewModel::class.java)

        observeNonNull(homeViewModel.location) {
            mapController.moveCameraTo(it.first)
        }

        // onApprovalRequests ignores an empty list, so clearing here shows no dialog for the
        // cleared value.
        observeNonNull(homeViewModel.businessRequests) {
            homeViewModel.clearBusinessRequests()
            onApprovalRequests(it)
        }

        observeNonNull(homeViewModel.progressLive, ProgressObserver(this))
        observeNonNull(homeViewModel.failureLive, ErrorObserver(this))
        observeNonNull(homeViewModel.messageEvents(), MessageObserver(this))
        currentServicesViewModel = homeViewModel

        val rideViewModel = ViewModelProvider(this, viewModelFactory.get()).get(SendRideViewModel::class.java)

        observeNonNull(rideViewModel.driverLocation) { location ->
            val eta = location.eta
            if (eta != null) {
                // The tag is the same one that updatePolylines and the route button fit.
                rideViewModel.mapManager.setStop(AddPolyLineDataHolder(eta.polyline, "IN_PROGRESS_TRIP_POLYLINE", defaultZoomToPolyline = !driverPolylineDrawn))
                driverPolylineDrawn = true
            }
            // The driver marker moves on every location, whether or not an ETA came with it.
            rideViewModel.mapManager.setDriverMarker(rideViewModel.mapManager.createDriverMarker(location.location, "GARTARA_DRIVER"))
        }

        observeNonNull(rideViewModel.mapManager.getDriverMarker()) {
            mapController.updateTaggedMarker(it)
        }

        observeNonNull(rideViewModel.mapManager.getStops()) {
            mapController.showMapRoute(it)
        }

        // `state` must be assigned before refreshFragments, which reads the field rather than the
        // argument. The map is cleared before the new state's polylines are fitted.
        observeNonNull(rideViewModel.navigator.stateLiveData) {
            this.hideKeyboard()
            backCallback.isEnabled = true
            mapController.clearAll()
            state = it
            updateButtons(it)
            updatePolylines(it)
            refreshFragments()
        }

        observeNonNull(rideViewModel.navigator.pushLive) {
            sendViewModel.getPendingAction().invoke()
        }

        // onLeave runs through getContentIfNotHandled, while the popped state's backCallback is
        // removed through getContent.
        observeNonNull(rideViewModel.navigator.popLive) {
            it.getContentIfNotHandled()?.onLeave(rideViewModel.tripStore)
            it.getContent().backCallback.remove()
        }

        observeNonNull(rideViewModel.navigator.finishLive) {
            finish()
        }

        // The emitted value is passed on as the trip bill details. finish() does not stop this
        // block, so the fare screen still starts.
        observeNonNull(rideViewModel.rideId) { tripBillDetails ->
            finish()
            startActivity(TripFareActivity.createIntent(this, tripFareData = TripFareData.TripBillDetails(tripBillDetails)))
        }

        observeNonNull(rideViewModel.bottomSheet) {
            this.hideKeyboard()
            showDialogSafely(it)
        }

        // Camera listeners are attached only once the map reports ready and route camera positions
        // to setOrigin and setDestination.
        observeNonNull(mapController.mapReadyEvents()) {
            mapController.setCameraListeners({ createLocation -> sendViewModel.mapManager.setOrigin(createLocation) }, { createLocation -> sendViewModel.mapManager.setDestination(createLocation) })
        }

        observeNonNull(rideViewModel.mapManager.getDriverLocation()) {
            currentServicesViewModel.postLocation(it)
        }

        observeNonNull(rideViewModel.mapManager.getRoute()) { markersList ->
            mapController.showAllInBounds(markersList)
        }

        observeNonNull(rideViewModel.refreshTrigger) {
            updateMapPadding()
        }

        observeNonNull(rideViewModel.selectedPassengers) {
            changeBottomHeight(it)
        }

        // Posted to the sheet so it runs on the view's message queue. A requested STATE_HIDDEN
        // first makes the sheet hideable, because BottomSheetBehavior does not enter the hidden
        // state otherwise.
        observeNonNull(rideViewModel.etaMinutes) {
            binding.bottomSheet.post {
                if (it == BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetBehavior.isHideable = true
                    bottomSheetHidden = false
                }
                changeBottomState(it)
            }
        }

        // The pair is (old count, new count), and `entered` means the count rose. (0,1) without a
        // request navigates to DropOffPlaceState and then loads approvals. (1,0) goes to
        // OngoingRequestsState, and (0,0) goes to DropOffPlaceState. When the count rose and a
        // request is present, only the stack from readBusinessRequest applies.
        observeNonNull(rideViewModel.concurrentTripCount) { pair ->
            val (oldState, newState) = pair
            val entered = oldState < newState

            // Repeats readBusinessRequest's lookup only to learn whether a request exists.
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
                    rideViewModel.navigateTo(SendState.DropOffPlaceState, finish = false)
                } else {
                    rideViewModel.navigateTo(SendState.OngoingRequestsState, finish = false)
                }
            }

            if (entered) {
                if (!hasBusinessRequest) {
                    noBusinessRequestAction()
                }
                loadBusinessRequest()
            } else {
                noBusinessRequestAction()
            }
            // Clearing consumes the pair after it has been acted on.
            rideViewModel.clearConcurrentTripCount()
        }

        observeNonNull(rideViewModel.progressLive, ProgressObserver(this))
        observeNonNull(rideViewModel.failureLive, ErrorObserver(this))
        observeNonNull(rideViewModel.messageEvents(), MessageObserver(this))

        this.sendViewModel = rideViewModel
    }

    /** If this member is of one of the listed types, return false. */
    private fun shouldHideDetails(state: SendState) = !(
            state is SendState.SelectPaymentMethodState ||
                    state is SendState.SendRequestSearchingState ||
                    state is SendState.SendRequestAcceptedState ||
                    state is SendState.SendRequestPickedUpState ||
                    state is SendState.SendRequestArrivedState ||
                    state is SendState.SendPairState ||
                    state is SendState.ViewDropOffListState
            )

    /** True when the [SendState] is one of the listed values. */
    private fun isCancelEnabled(state: SendState) =
        state is SendState.SendRequestAcceptedState ||
                state is SendState.SendRequestPickedUpState ||
                state is SendState.SendRequestArrivedState ||
                state is SendState.SendPairState ||
                state is SendState.ViewDropOffListState

    /**
     * Nested dialogs: the first callback of the availability dialog resets the draft and lists the
     * requests, while its second callback refreshes OngoingRequestsState. Picking a request in the
     * list finishes this screen and opens the requests screen for it.
     */
    private fun onApprovalRequests(requests: List<BusinessRequest>) {
        if (requests.isNotEmpty()) {
            showDialogSafely(
                BusinessApprovalRequestAvailableFragment.create(KnownServiceTypes.SEND, {
                    sendViewModel.tripStore.resetDraft()
                    showDialogSafely(BusinessApprovalRequestsFragment.createForSend(requests, {
                        // The state is refreshed only when this screen is showing ongoing
                        // requests.
                        if (state == SendState.OngoingRequestsState) {
                            sendViewModel.navigator.refreshState()
                        }
                    }, { businessRequest ->
                        finish()
                        startActivity(ActivityChildActivity.createRequestsIntent(this, businessRequest, false))
                    }))
                }, {
                    if (state == SendState.OngoingRequestsState) {
                        sendViewModel.navigator.refreshState()
                    }
                })
            )
        }
    }

    /**
     * The view argument is not used.
     */
    private fun onSendClick(view: View) {
        currentServicesViewModel.refreshLocation(true)
    }

    /**
     * The local `state` shadows the field and reads the navigator directly. The route button is
     * visible only in states that isCancelEnabled accepts, and each of them maps to a tag here.
     */
    private fun onPolylineButtonClick(view: View) {
        val state = sendViewModel.navigator.state
        val tag: String? = when (state) {
            is SendState.SelectPaymentMethodState -> "SEND_PRICE_ESTIMATE_POLYLINE"
            is SendState.SendPairState -> "SEND_PAIR_POLYLINE"
            is SendState.SendRequestSearchingState,
                is SendState.SendRequestAcceptedState,
                is SendState.SendRequestArrivedState,
                is SendState.SendRequestPickedUpState -> "IN_PROGRESS_TRIP_POLYLINE"
            is SendState.ViewDropOffListState -> "VIEW_DROP_OFFS_POLYLINE"
            else -> null
        }
        // When the tag is null, the in-progress polyline is fitted instead.
        if (tag != null) {
            mapController.fitPolylineInBounds(tag)
        } else {
            mapController.fitPolylineInBounds("IN_PROGRESS_TRIP_POLYLINE")
        }
    }

    /**
     * Only the payment and in-progress states fit a polyline. Driver-canceled and driver-aborted
     * states refresh the location without forcing it, and any other state leaves the map alone.
     */
    private fun updatePolylines(state: SendState) {
        if (state is SendState.SelectPaymentMethodState) {
            mapController.fitPolylineInBounds("SEND_PRICE_ESTIMATE_POLYLINE")
        } else if (state is SendState.SendDriverCanceledState) {
            currentServicesViewModel.refreshLocation(false)
        } else if (state is SendState.SendDriverAbortedState) {
            currentServicesViewModel.refreshLocation(false)
        } else if (state is SendState.SendRequestAcceptedState ||
                state is SendState.SendRequestArrivedState ||
                state is SendState.SendPairState ||
                state is SendState.SendRequestPickedUpState ||
                state is SendState.SendRequestSearchingState) {
            mapController.fitPolylineInBounds("IN_PROGRESS_TRIP_POLYLINE")
        }
    }

    /**
     * A FragmentState goes into the full-screen container and a SheetState goes into the bottom
     * sheet. Neither replacement adds to the back stack, and a state of neither kind changes
     * nothing.
     */
    private fun refreshFragments() {
        backCallback.isEnabled = true
        if (state is SendState.FragmentState) {
            binding.fragmentContainer.fadeIn()
            val fragment = state.createFragment()
            // While the activity is finishing, the transaction is skipped.
            if (!isFinishing) {
                supportFragmentManager.beginTransaction().replace(binding.fragmentContainer.id, fragment).commit()
            }
        } else if (state is SendState.SheetState) {
            binding.fragmentContainer.fadeOut()
            showCurrentFragment()
        }
    }

    /**
     * SendPairState hides the location button and shows the route button, whereas
     * DropOffPlaceState does the opposite.
     */
    private fun updateButtons(state: SendState) {
        binding.locationButton.setVisibleOrGone(shouldHideDetails(state))
        binding.routeButton.setVisibleOrGone(isCancelEnabled(state))
    }

    private fun showCurrentFragment() {
        setupBottomSheet()
        val fragment = state.createFragment()
        if (!isFinishing) {
            supportFragmentManager.beginTransaction().replace(IdRes.bottomSheetContainer, fragment).commit()
        }
    }

    private fun setupListeners() {
        // Going through the dispatcher makes the on-screen back button follow the same
        // backCallback rules as the system back.
        binding.backButton.setThrottledClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.locationButton.setOnClickListener { view -> onSendClick(view) }
        binding.routeButton.setOnClickListener { view -> onPolylineButtonClick(view) }
    }

    /**
     * setupBackPress runs before bindViewModels, which is why the back callback checks
     * sendViewModel. The bottom sheet is prepared after the observers are registered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBackPress()
        bindViewModels()
        setupListeners()
        setupBottomSheet()
        analyticsService.get().setUserProperty(SendEvents.flowStart())
    }

    override fun getActivityLayout() = LayoutRes.activity_send

    companion object {
        private const val UPDATE_DELIVERY_DETAILS = "UPDATE_DELIVERY_DETAILS"

        /**
         * The request may be null, and it is stored under the class name that readBusinessRequest
         * reads. SINGLE_TOP keeps a second instance from being stacked on top of an existing one.
         */
        fun start(context: Context, businessRequest: BusinessRequest?, updateDeliveryDetails: Boolean) {
            val intent = Intent(context, NewSendActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra(BusinessRequest::class.java.name, businessRequest)
            intent.putExtra(UPDATE_DELIVERY_DETAILS, updateDeliveryDetails)
            context.startActivity(intent)
        }

        /**
         * This intent carries no extras, so readBusinessRequest takes the approval-loading path.
         */
        fun newIntent(context: Context) = Intent(context, NewSendActivity::class.java)
    }
}
