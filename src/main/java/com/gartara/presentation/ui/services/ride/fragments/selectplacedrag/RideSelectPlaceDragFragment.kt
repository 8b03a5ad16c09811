/*
 * A ride-flow bottom sheet in which the user drags the map to choose a pick-up or drop-off point.
 * Locations from the ride view model's getDriverLocation are pushed into a subject, debounced, and
 * sent to LocationSelectViewModel as address lookups. That view model's state then drives setUI,
 * which updates the drag view and the confirm button. Confirming a PlaceSelected state passes its
 * coordinates and address to placeSelected. The stop type and skip flag are read from the
 * controller's current RideState.PlaceDrag, with PICK_UP and false as defaults.
 */
package com.gartara.presentation.ui.services.ride.fragments.selectplacedrag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.gartara.presentation.ui.customview.ride_flow.SBPlaceDrag
import com.gartara.presentation.ui.services.ride.RideActivity
import app.booking.RidePlaceState as DragState
import app.booking.RideState
import com.gartara.presentation.ui.services.ride.fragments.base.RideBaseBottomSheetFragment
import app.databinding2.PlaceSelectBinding
import app.helpers.handleNormalFailure
import com.gartara.buydata.presentation.recipient.injectViewModel
import app.helpers.observeNonNull
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import app.domain.ride.StopType
import app.R
import app.ui.helpers.showToast
import app.location5.LocationSelectViewModel

class RideSelectPlaceDragFragment : RideBaseBottomSheetFragment() {

    private lateinit var binding: PlaceSelectBinding

    private val selectViewModel: LocationSelectViewModel by lazy { injectViewModel<LocationSelectViewModel>(viewModelFactory) {} }

    /**
     * Cleared when a place is shown and set again on confirm; while false, map-ready events hide
     * the sheet and each debounced location collapses it.
     */
    private var isMapIdle: Boolean = true

    override val layoutResId: Int get() = layoutId

    private var layoutId = R.layout.fragment_ride_select_place_drag

    private val placeDragView: SBPlaceDrag get() = binding.placeDrag

    private val screenName = ""

    /**
     * Fed in onViewCreated by the getDriverLocation observer and consumed only by the chain built
     * in setupListeners.
     */
    private var locationSubject: PublishSubject<LatLng> = PublishSubject.create()

    /**
     * Evaluated on first use and cached for the fragment's lifetime, so later changes to
     * getNewLocationSelection are not seen.
     */
    private val isEditableLazy by lazy {
        controller?.getNewLocationSelection() == true
    }

    /**
     * Falls back to PICK_UP when there is no controller or its state is not PlaceDrag.
     */
    private fun resolveDragType(): StopType =
        (controller?.getCurrentState() as? RideState.PlaceDrag)?.mode
            ?: StopType.PICK_UP

    private fun isPickUpSelected() =
        (controller?.getCurrentState() as? RideState.PlaceDrag)?.isSkipFirst ?: false

    override val screenNameForAnalytics: String get() {
        return screenName
    }

    private fun isEditableState() = isEditableLazy

    private fun setUI(state: DragState?) {
        // The drag view's mode is set from the stop type before every state update; any other stop
        // type leaves it unchanged.
        when (resolveDragType()) {
            StopType.DROP_OFF -> placeDragView.setPickUpState()
            StopType.PICK_UP -> placeDragView.setDropOffState()
            else -> {
            }
        }
        when (state) {
            is DragState.NoSelection -> {
                binding.confirmButton.setButtonEnabled(false)
                placeDragView.resetAddress()
            }
            is DragState.PlaceError -> {
                // An address-not-found error shows a placeholder in the view; any other error only
                // shows its message as a toast.
                if (!state.isAddressNotFound) {
                    showToast(state.msg)
                } else {
                    placeDragView.setAddressPlaceholder()
                }
            }
            is DragState.PlaceSelected -> {
                isMapIdle = false

                placeDragView.setAddress(state.location.address)
                // The selection is forwarded at once only when the ride view model reports a
                // change, and the flag is cleared so the next PlaceSelected does not forward it
                // again.
                if (viewModel?.isRideChanged() == true) {
                    viewModel?.clearRideChanged()

                    placeSelected(
                        null, state.location.latitude, state.location.longitude,
                        state.location.address, mode = resolveDragType()
                    )
                }
                binding.confirmButton.setButtonEnabled(true)
            }
            else -> {
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PlaceSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel(selectViewModel)

        viewModel?.let { vm ->
            vm.getDriverLocation()?.let { observeNonNull(it) { location ->
                locationSubject.onNext(location)
            } }
            vm.getMapReadyEvent()?.let { observeNonNull(it) {
                if (!isMapIdle) setSheetState(BottomSheetBehavior.STATE_HIDDEN)
                selectViewModel.resetState()
            } }
        }

        setupListeners()
        // After two seconds on the main thread, RideActivity is told to take the last location;
        // the timer is held in disposables so it is cancelled along with them.
        Completable.timer(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe { (activity as? RideActivity)?.setTakeLastLocation(true) }
            .addTo(disposables)
    }

    private fun observeViewModel(locationViewModel: LocationSelectViewModel) {
        observeNonNull(locationViewModel.state, ::setUI)
        observeNonNull(locationViewModel.failureLive, this::handleNormalFailure)
    }

    private fun setupListeners() {
        // Drops the first debounced location when pick-up is already selected or the mode is
        // DROP_OFF; for example, DROP_OFF gives skip(1), so the first location after 500 ms of
        // quiet triggers no lookup.
        val skipCount = if (isPickUpSelected() || resolveDragType() == StopType.DROP_OFF) 1L else 0L
        // The debounce emits only after 500 ms with no new location, so a burst of updates during
        // a drag yields a single lookup.
        locationSubject
            .debounce(500L, TimeUnit.MILLISECONDS)
            .skip(skipCount)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { location ->
                    if (!isMapIdle) setSheetState(BottomSheetBehavior.STATE_COLLAPSED)
                    withViewModel { rideVm ->
                        if (rideVm.getDriverLocation()?.value != null) {
                            // The lookup runs only while the driver-location LiveData holds a
                            // value; rideType!! throws if rideType is null.
                            selectViewModel.fetchLocation(location, rideType!!, resolveDragType())
                        }
                    }
                },
                {
                }
            ).addTo(disposables)

        placeDragView.setOnEdit {
            controller?.onDestinationUpdate(resolveDragType(), true, false, false)
        }
        // Acts on the select view model's current state: PlaceError clears the pin requirement and
        // NoSelection does nothing.
        binding.confirmButton.setClickAction {
            when (val state = selectViewModel.state.value) {
                is DragState.NoSelection -> {}
                is DragState.PlaceError -> {
                    controller?.setPinRequired(false)
                }
                is DragState.PlaceSelected -> {
                    isMapIdle = true

                    // An editable selection is confirmed with singlePickUpDropOffScreen = true;
                    // otherwise that parameter keeps its default.
                    if (isEditableState()) {
                        placeSelected(
                            null, state.location.latitude, state.location.longitude,
                            state.location.address, singlePickUpDropOffScreen = true,
                            mode = resolveDragType()
                        )
                    } else {
                        placeSelected(
                            null, state.location.latitude, state.location.longitude,
                            state.location.address, mode = resolveDragType()
                        )
                    }
                }
                else -> {}
            }
        }
    }

    override val heightObservable: io.reactivex.Single<Int> get() {
        // Emits the header height once a layout pass gives it a non-zero value; the listener then
        // removes itself, so a single value is emitted, and nothing is emitted if the height stays
        // 0.
        return Single.create { emitter ->
            // Wait for layout so the header height is no longer 0
            binding.header.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val height = binding.header.height
                    if (height != 0) {
                        binding.header.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        emitter.onSuccess(height)
                    }
                }
            })
        }
    }

    companion object {
        /**
         * Takes no arguments, because the fragment reads its mode and flags from the controller at
         * runtime.
         */
        fun newInstance(): RideSelectPlaceDragFragment {
            return RideSelectPlaceDragFragment()
        }
    }
}
