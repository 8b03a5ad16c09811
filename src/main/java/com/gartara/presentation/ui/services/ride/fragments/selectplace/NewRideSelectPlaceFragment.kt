/*
 * A ride-flow bottom sheet where the user sets the pick-up and drop-off places by typing, by
 * tapping a suggestion, by using the map or by using the current location. Text from the
 * SBSelectPlaces fields is debounced and sent to PlaceSearchViewModel, whose predictions, frequent
 * places, loading and failure streams fill the ServiceListAdapter. Mode changes go through
 * SelectPlaceStore, which reports a PlaceSelectState back to processAction; that method moves the
 * activity's map, the controller's stop type, the fields and the sheet. The RideViewModel's slide
 * value drives padding and fades, and at its ends it also switches the store's mode. The current
 * mode and both locations are read from the controller on every use, not kept here.
 */
package com.gartara.presentation.ui.services.ride.fragments.selectplace

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.booking.RideState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.R.layout as ResourceIds
import app.R.string as StringRes
import app.databinding2.RideFlowBinding
import app.domain.ride.StopType
import app.factories.RideMapViewModel
import app.factories.RideViewModel
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityNotifier
import app.helpers.StartActivityOnEvent
import app.helpers.StartActivityOnUnit
import app.helpers.StartWithToastLauncher
import app.helpers.StartWithToastNotifier
import app.helpers.dpToPx
import app.helpers.getScreenSize
import app.ui.helpers.hideKeyboard
import app.helpers.observeNonNull
import app.helpers.setAlphaWithVisibility
import app.helpers.setThrottledClickListener
import app.helpers.showKeyboard
import app.place.mapping.PlaceItem
import app.places2.PlaceSearchViewModel
import app.ride.RideStop
import app.servicetypes.ServiceListAdapter
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.presentation.ui.customview.recycler.layoutmanager.CustomLinearLayoutManager
import com.gartara.presentation.ui.customview.ride_flow.SBSelectPlaces
import com.gartara.presentation.ui.services.ride.RideActivity
import com.gartara.presentation.ui.services.ride.fragments.base.RideBaseBottomSheetFragment
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import logging.Logger2

@SuppressLint("CheckResult")
class NewRideSelectPlaceFragment : RideBaseBottomSheetFragment() {

    /**
     * Shared by both text fields: a query is sent only after 350 ms with no further change, so
     * typing "Main" quickly sends one search instead of four.
     */
    private val debounceMillis = 350L

    /**
     * Assigned in onCreateView; every view step after that relies on it, and as a lateinit it
     * throws if read earlier.
     */
    lateinit var binding: RideFlowBinding
    /**
     * Each new view also sets up the list. The minimum height is set to the screen height and
     * the layout manager is installed, but only while a context exists. A scroll listener is added
     * that hides the keyboard when scrolling starts (dragging) or stops (idle).
     */
    private val placesAdapter by lazy {
        // Each tapped row goes to processPlace, which acts only while the store reports loading.
        ServiceListAdapter(KnownServiceTypes.RIDE, true,
            ::processPlace
        )
    }

    private fun setupPlacesList() {
        context?.let {
            binding.placesList.minimumHeight = getScreenSize(it).y
            binding.placesList.layoutManager = CustomLinearLayoutManager(it)
        }
        binding.placesList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideKeyboard()
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    /**
     * Scoped to the activity, so other fragments of that activity share it. It is null if no
     * activity exists at first access, and because it is lazy that null is kept. Its three
     * observers are registered once, on first access.
     */
    private val rideViewModel by lazy {
        val viewModelFactory = viewModelFactory.get()
        activity?.let { act ->
            ViewModelProvider(
                act,
                viewModelFactory
            )[RideMapViewModel::class.java].also { vm ->
                this.observeNonNull(vm.progressLive, StartWithToastNotifier(this))
                this.observeNonNull(vm.sessionExpiredLive, StartActivityNotifier(this))
                this.observeNonNull(vm.houstonLive, StartActivityOnUnit(this))
            }
        }
    }
    /**
     * Scoped to this fragment; its first access, in onViewCreated, creates it and registers its
     * progress, session and houston observers.
     */
    private val selectPlaceViewModel: PlaceSearchViewModel by lazy {
        val viewModelFactory = viewModelFactory.get()
        ViewModelProvider(
            this,
            viewModelFactory
        )[PlaceSearchViewModel::class.java].also { vm ->
            this.observeNonNull(vm.progressLive, StartWithToastLauncher(this))
            this.observeNonNull(vm.sessionExpiredLive, StartActivityLauncher(this))
            this.observeNonNull(vm.houstonLive, StartActivityOnEvent(this))
        }
    }

    private val placesView: SBSelectPlaces
        get() = binding.selectPlaces

    /**
     * The two locations are read once, when the store is first accessed, and handed over as
     * values; every later state change of the store comes back through processAction.
     */
    private val selectPlaceHelper: SelectPlaceStore by lazy {
        SelectPlaceStore(pickUpLocation, dropOffLocation, ::processAction)
    }

    /**
     * Null when the host is not a RideActivity; the lazy result is cached, so later calls reuse
     * that answer.
     */
    private val rideActivity by lazy {
        activity as? RideActivity
    }

    private var layoutId = ResourceIds.ride_flow

    override val layoutResId: Int get() = layoutId

    /**
     * The activity's loading indicator and circular layouts are hidden, its map location is
     * cleared and it is told to take the last location, all before the base onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        rideActivity?.hideLoadingIndicator()
        rideActivity?.hideCircularLayouts()
        rideActivity?.updateLocation(null)
        rideActivity?.setTakeLastLocation(true)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RideFlowBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Brings the activity's pick-up views back when this fragment goes away.
     */
    override fun onDestroy() {
        rideActivity?.showPickupViews()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The order matters: the list gets its layout manager before the adapter is attached. Sheet
     * observers are set only when viewModel exists. The last call is the first access of
     * selectPlaceViewModel and so creates it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPlacesList()
        binding.placesList.adapter = placesAdapter
        setupClicks()
        bindPlaces(placesView)
        viewModel?.let {
            observeSheet(it)
        }
        observeViewModel(selectPlaceViewModel)
    }

    /**
     * Each access builds a new Single, and its listener is attached only on subscribe. Layout
     * passes where topLayout is still 0 high are skipped; the first non-zero height is emitted and
     * the listener removes itself, so it fires once.
     */
    override val heightObservable: Single<Int> get() {
        return Single.create { emitter ->
            binding.topLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val height = binding.topLayout.height
                    if (height != 0) {
                        binding.topLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        emitter.onSuccess(height)
                    }
                }
            })
        }
    }

    private fun observeSheet(viewModel: RideViewModel) {
        // Kept in the closure so that repeated equal values are dropped: a sequence of 0.5, 0.5,
        // 0.7 applies the offset twice.
        var lastSlide = 0f
        this.observeNonNull(viewModel.getDistanceFilter()) { value ->
            if (lastSlide != value) {
                lastSlide = value
                applySlideOffset(lastSlide)
            }
        }
        // The prompt is consumed at once, then the other field opens if it is still empty; for
        // example, in pick-up mode with no drop-off, the drop-off field opens.
        this.observeNonNull(viewModel.getFirstPrompt()) {
            if (it) {
                viewModel.hideFirstPrompt()
                when (selectionMode) {
                    StopType.PICK_UP -> if (dropOffLocation == null) {
                        selectPlaceHelper.setDropOff()
                    }
                    StopType.DROP_OFF -> if (pickUpLocation == null) {
                        selectPlaceHelper.setPickUp()
                    }
                    else -> {
                    }
                }
            }
        }
        // Consumed at once. The list is replaced by an empty header row that offers only the map
        // and current-location actions.
        this.observeNonNull(viewModel.getSecondPrompt()) {
            if (it) {
                viewModel.hideSecondPrompt()
                placesView.applySelectedState()
                placesAdapter.showEmptyReplacement()
                placesAdapter.addHeaderItem(
                    listOf(), selectionMode, ::useMap, ::useCurrentLocation
                )
            }
        }
    }

    private fun observeViewModel(viewModel: PlaceSearchViewModel) {
        this.observeNonNull(viewModel.predictions) { items ->
            if (placesView.getErrorCurrentLocation() &&
                placesView.getPickUpText().isEmpty() && placesView.getSbSelectPlacesState().value == RideStop.PICK_UP) {
                placesAdapter.showEmptyReplacement()
                placesAdapter.addHeaderItem(
                    listOf(), selectionMode, ::useMap, ::useCurrentLocation
                )
            } else {
                placesAdapter.showEmpty()
                placesAdapter.addHeaderItem(
                    items, selectionMode, ::useMap, ::useCurrentLocation
                )
            }
        }
        this.observeNonNull(viewModel.frequentPlaces) {
            showPlaceList(it)
        }
        // Both loading streams add 10 placeholder rows; only the second one also tells the store,
        // which processPlace checks before it accepts a tap.
        this.observeNonNull(viewModel.loadingLive) {
            if (it) {
                placesAdapter.addLoadingPlaceholder(10)
            }
        }
        this.observeNonNull(viewModel.loading) {
            selectPlaceHelper.setLoading(it)
            if (it) {
                placesAdapter.addLoadingPlaceholder(10)
            }
        }
        // The failure's own text is used when it carries one, otherwise the generic error string;
        // either way retry runs the failure's retryAction.
        this.observeNonNull(viewModel.failureLive) { failure ->
            if (failure is Failure.FailureWithMessage) {
                placesAdapter.showError(failure.msg) { failure.retryAction.invoke() }
            } else {
                placesAdapter.showError(getString(StringRes.genericError)) { failure.retryAction.invoke() }
            }
        }
        this.observeNonNull(selectPlaceViewModel.state) {
            selectPlaceHelper.setDragState(it)
        }
        // Each new LatLng state triggers a fetch for the current mode using its first component.
        // rideType must be non-null here, as !! throws otherwise.
        rideViewModel?.getLatLngState()?.observe(viewLifecycleOwner) { value ->
            viewModel.fetchLocation(value.first, rideType!!, selectionMode)
        }
    }

    private fun bindPlaces(placesView: SBSelectPlaces) {
        // The mode is checked at each keystroke, so pick-up text that changes while drop-off is
        // active never reaches the search. Text is trimmed, debounced, delivered on the main
        // thread and disposed with the fragment's disposables.
        placesView.pickUpTextChanges.asObservable()
            .filter {
                selectionMode == StopType.PICK_UP
            }
            .map { it.toString().trim() }
            .debounce(debounceMillis, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                selectPlaceViewModel.onSearchQueryChanged(it)
            }
            .addTo(disposables)

        // Mirror of the pick-up stream; it passes only while drop-off is the active mode.
        placesView.dropOffTextChanges.asObservable()
            .filter {
                selectionMode == StopType.DROP_OFF
            }
            .map { it.toString().trim() }
            .debounce(debounceMillis, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                selectPlaceViewModel.onSearchQueryChanged(it)
            }
            .addTo(disposables)

        // The field is cleared first. In drop-off mode this switches to pick-up; in pick-up mode
        // it reports the pick-up as reached with false, the same call that useMap makes.
        this.observeNonNull(placesView.onClickPickUpIcon) {
            placesView.resetPickUpField()
            when (selectionMode) {
                StopType.DROP_OFF -> selectPlaceHelper.setPickUp()
                StopType.PICK_UP -> controller?.onStopReached(StopType.PICK_UP, false)
                else -> {
                }
            }
        }

        this.observeNonNull(placesView.onClickDropOffIcon) {
            placesView.resetDropOffField()
            when (selectionMode) {
                StopType.DROP_OFF -> controller?.onStopReached(StopType.DROP_OFF, false)
                StopType.PICK_UP -> selectPlaceHelper.setDropOff()
                else -> {
                }
            }
        }

        // Each view state is applied only after doAfterDelay runs; states other than the three
        // listed are ignored.
        this.observeNonNull(placesView.getSbSelectPlacesState()) {
            doAfterDelay {
                when (it) {
                    RideStop.PICK_UP -> {
                        selectPlaceHelper.setPickUp()
                    }
                    RideStop.DROP_OFF -> {
                        selectPlaceHelper.setDropOff()
                    }
                    RideStop.COLLAPSED -> {
                        selectPlaceHelper.setIdle()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * The peek is middle layout plus bottom panel plus the navigation-bar inset, and the inset is
     * read only on API 30 and above, else 0. For example, 120 + 200 + 48 gives 368 px for
     * setSelectedIndex. The heights are read when the delayed block runs.
     */
    private fun adjustBottomSheetPeek() {
        doAfterDelay {
            val bottom = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity?.windowManager?.currentWindowMetrics?.windowInsets?.getInsets(
                    WindowInsetsCompat.Type.navigationBars()
                )?.bottom ?: 0
            } else {
                0
            }
            val peek = (binding.middleLayout.height +
                    binding.bottomPanel.height +
                    bottom)
            viewModel?.setSelectedIndex(peek)
        }
    }

    /**
     * Clears the map location and marks the ride as changed, then reports the current stop as
     * reached with true.
     */
    private fun useCurrentLocation() {
        (activity as? RideActivity)?.updateLocation(null)
        viewModel?.markRideChanged()
        controller?.onStopReached(selectionMode, true)
    }

    /**
     * Reports the current stop as reached with false and leaves the location untouched.
     */
    private fun useMap() {
        controller?.onStopReached(selectionMode, false)
    }

    private fun applySlideOffset(slideOffset: Float) {
        // Top padding runs from 8 dp when closed to 30 dp when fully open; an offset of 0.5 gives
        // 19 dp before conversion to pixels.
        val paddingTop = (22 * slideOffset + 8).toInt().dpToPx(resources.displayMetrics)
        binding.middleLayout.setPadding(
            binding.middleLayout.paddingStart,
            paddingTop,
            binding.middleLayout.paddingEnd,
            binding.middleLayout.paddingBottom
        )
        // The summary card and bottom panel fade out as the sheet opens (1 − offset), while the
        // loading frame and bottom layout fade in.
        binding.summaryCard.setAlphaWithVisibility(abs(slideOffset - 1), true)
        binding.loadingFrame.setAlphaWithVisibility(slideOffset, true)
        binding.bottomPanel.setAlphaWithVisibility(abs(slideOffset - 1), false)
        binding.bottomLayout.setAlphaWithVisibility(slideOffset, false)
        // Only the exact ends change the store's mode; values in between change just the visuals.
        if (slideOffset == 1f) {
            when (selectionMode) {
                StopType.PICK_UP -> selectPlaceHelper.setPickUp()
                StopType.DROP_OFF -> selectPlaceHelper.setDropOff()
                else -> {
                }
            }
        } else if (slideOffset == 0f) {
            selectPlaceHelper.setIdle()
        }
    }

    private fun processAction(value: PlaceSelectState) {
        Logger2.log("TEST_PICKUP_DROPOFF RIDE_SELECT_ACTION PROCESS VALUE:$value MODE:$selectionMode PICK_UP:${pickUpLocation?.address} DROP_OFF:${dropOffLocation?.address}")
        when (value) {
            is PlaceSelectState.DataLoading -> {
                // A drag state is handed to the view, whose callback stores the dragged point as
                // the pick-up with no place id; the store is then set to the current mode.
                value.dragState?.run {
                    placesView.handleDragState(this) {
                        placeSelected(null, it.latitude, it.longitude, it.address, false, true, StopType.PICK_UP)
                    }
                }
                selectPlaceHelper.setMode(selectionMode)
            }
            is PlaceSelectState.Idle -> {
                controller?.setStopType(StopType.DROP_OFF)
                placesView.showCollapsed(pickUpLocation?.address, dropOffLocation?.address)
                setSheetState(BottomSheetBehavior.STATE_COLLAPSED)
                adjustBottomSheetPeek()
            }
            is PlaceSelectState.PickUp -> {
                (activity as? RideActivity)?.updateLocation(pickUpLocation)
                controller?.setStopType(StopType.PICK_UP)
                placesView.showPickUp(
                    pickUpLocation?.address,
                    dropOffLocation?.address,
                    value.isSearching
                )
                setSheetState(BottomSheetBehavior.STATE_EXPANDED)
                showKeyboard()
            }
            is PlaceSelectState.DropOff -> {
                // Same steps as pick-up, applied to the drop-off location and field.
                rideActivity?.updateLocation(dropOffLocation)
                controller?.setStopType(StopType.DROP_OFF)
                placesView.showDropOff(
                    pickUpLocation?.address,
                    dropOffLocation?.address,
                    value.isSearching
                )
                setSheetState(BottomSheetBehavior.STATE_EXPANDED)
                showKeyboard()
            }
            else -> {
            }
        }
    }

    override val screenNameForAnalytics: String get() {
        return "new_ride_select_place_screen"
    }

    /**
     * Taps are accepted only while the store's isLoading() is true; otherwise they do nothing. The
     * row's main text is passed on as the address, together with the current mode.
     */
    private fun processPlace(placeItem: PlaceItem) {
        if (selectPlaceHelper.isLoading()) {
            placeSelected(placeItem.placeId,
                placeItem.latitude,
                placeItem.longitude,
                placeItem.mainText,
                placeItem.isSelected, true, selectionMode, true)
        }
    }

    private fun setupClicks() {
        // A tap on the middle layout resets the view model, and the confirm button acts like back.
        binding.middleLayout.setThrottledClickListener {
            resetViewModel()
        }

        binding.confirmButton.setClickAction {
            onBackPressed()
        }
    }

    private fun showPlaceList(items: List<PlaceItem>) {
        // Five fixed slots are filled by index: with two items, slots three to five get empty text
        // and a no-op click, and any items beyond five are not shown.
        listOf(binding.pickupPlace, binding.dropoffPlace, binding.stopPlaceOne, binding.stopPlaceTwo,
            binding.stopPlaceThree).forEachIndexed { index, place ->
            val placeModel = items.getOrNull(index)
            if (placeModel == null) {
                place.showPlace("", "") { }
            } else {
                place.showPlace("", placeModel.mainText.orEmpty()) { processPlace(placeModel) }
            }
        }

        selectPlaceHelper.setSuggestedPlacesLoaded()
        // The device's position is asked for once the suggestions have loaded: the search of its
        // address, which fills the pick-up, cancels their load (onSearchQueryChanged), and the
        // sheet takes a tap only once they have loaded.
        if (rideViewModel?.getLatLngState()?.value == null) {
            rideViewModel?.requestLocation(true)
        }

        // The peek is recomputed only when there is at least one suggestion.
        if (items.isNotEmpty()) {
            adjustBottomSheetPeek()
        }
    }

    private val selectionMode: StopType
        get() {
            // Any state other than PlaceBookingDetails, or having no controller at all, falls back
            // to PICK_UP.
            return (controller?.getCurrentState() as? RideState.PlaceBookingDetails)?.mode ?: StopType.PICK_UP
        }

    private val pickUpLocation
        get() = controller?.getPickupLocation()?.location

    /**
     * The drop-off is read from the controller's getDriverLocation on each access.
     */
    private val dropOffLocation
        get() = controller?.getDriverLocation()?.location

    companion object {
        /**
         * Takes no arguments; everything the fragment shows comes from its controller and view
         * models.
         */
        fun newInstance(): NewRideSelectPlaceFragment {
            return NewRideSelectPlaceFragment()
        }
    }
}
