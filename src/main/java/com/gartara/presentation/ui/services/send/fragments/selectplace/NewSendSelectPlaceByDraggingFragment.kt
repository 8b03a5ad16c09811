/*
 * Drives a bottom sheet where the user picks a pickup or drop-off point by moving a map marker,
 * shows the resolved address, and writes it to the trip on confirm. The stop type comes from
 * fragment arguments set by the factory methods, along with an optional flag saying an extra
 * drop-off is being added rather than replacing the first one. When the view is ready, a
 * PlaceDetailsViewModel is created and observed. A one-second timer then shows any stored address
 * and starts watching the map's origin and destination; each change either reuses stored place
 * details or fetches new ones. Loading, failure and success callbacks switch the address text,
 * retry and out-of-area views and the confirm button.
 */
package com.gartara.presentation.ui.services.send.fragments.selectplace

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.model.LatLng
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.place.PlaceDetails
import com.gartara.presentation.ui.services.send.fragments.base.SendBaseBottomSheetFragment
import app.databinding2.RideOrderBindingBase
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import androidx.core.content.ContextCompat.getColor
import app.helpers.observeNonNull
import app.helpers.setGone
import app.helpers.show
import app.helpers.toLatLng
import app.helpers.toLocation
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import logging.Logger2 as Logger
import app.map.MarkerBitmapFactory
import app.inject.sendfragments.PlaceDetailsViewModel
import app.R.color as ColorRes
import app.R.layout as ResourceIds
import app.R.string as StringRes
import app.domain.ride.StopType
import app.map.marker.SendState

class NewSendSelectPlaceByDraggingFragment : SendBaseBottomSheetFragment() {

    private lateinit var placeDetailsViewModel: PlaceDetailsViewModel
    private lateinit var binding: RideOrderBindingBase
    /**
     * Counts the destination updates handled by selectOrFetchPlace. Once it reaches maxAttempts,
     * every later update fetches details from coordinates instead of reusing the stored stop.
     */
    private var attemptCount = 0

    private var layoutId: Int = ResourceIds.fragment_send_select_location_by_dragging

    @Inject
    lateinit var mapManager: MarkerBitmapFactory

    private var screenName = NewSendSelectPlaceByDraggingFragment::class.java.simpleName

    override val screenNameForAnalytics: String
        get() = this.screenName

    override fun getLayoutId(): Int {
        return this.layoutId
    }

    companion object Factory {
        private const val ADD_DROP_OFF_FLAG = "ADD_DROP_OFF_FLAG"

        /**
         * A new fragment has no arguments, so a Bundle is attached first. The stop type is stored
         * under the StopType class name, the same key setupUI reads back. No add-drop-off flag is
         * written, so isAddDropOffFlagSet reports false.
         */
        fun createForMode(sendMode: StopType): NewSendSelectPlaceByDraggingFragment {
            val fragment = NewSendSelectPlaceByDraggingFragment()
            val args =
                if (fragment.arguments == null) {
                    fragment.arguments = Bundle()
                    fragment.arguments
                } else {
                    fragment.arguments
                }
            args?.putParcelable(StopType::class.java.name, sendMode)

            return fragment
        }

        /**
         * Works like createForMode with DROP_OFF, plus a true flag under the key
         * "java.lang.Boolean" followed by ADD_DROP_OFF_FLAG. This makes confirm append a stop
         * instead of replacing the first one.
         */
        fun createForDropOff(): NewSendSelectPlaceByDraggingFragment {
            val fragment = NewSendSelectPlaceByDraggingFragment()
            val args =
                if (fragment.arguments == null) {
                    fragment.arguments = Bundle()
                    fragment.arguments
                } else {
                    fragment.arguments
                }
            args?.putParcelable(StopType::class.java.name, StopType.DROP_OFF)
            args?.putSerializable(Boolean::class.javaObjectType.name + ADD_DROP_OFF_FLAG, true)

            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RideOrderBindingBase.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Order matters: setupUI assigns route, and the listeners, observers and marker code all
     * branch on it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()

        setupListeners()

        observeViewModel()
        expandSheet()
    }

    private fun setupUI() {
        val exceptionMessage =
            "${javaClass.simpleName} needs a ${StopType::class.java.simpleName} to populate"

        // route must be assigned here before any other method reads it. With no arguments at all,
        // an IOException is thrown instead.
        if (arguments != null) {
            route =
                arguments?.getParcelable<Parcelable>("" + StopType::class.java.name)
                    as StopType
        } else {
            throw IOException(exceptionMessage)
        }
        binding.setMode(route)
        binding.setStopNumber(resolveSelectionIndex())
    }

    // setting listeners
    private fun setupListeners() {
        binding.editButton.setOnClickListener {
            navigateNext()
        }
        binding.addressContainer.setOnClickListener {
            navigateNext()
        }
        binding.outOfAreaView.setOnClickListener {
            getViewModel()?.navigateTo(
                SendState.OutOfDeliveryArea(route),
                finish = false
            )
        }
        binding.confirmButton.setOnClickListener {
            confirmSelectedPlace()
        }
    }

    private fun observeViewModel() {
        val viewModel =
            ViewModelProvider(this, viewModelFactory.get())
                .get(PlaceDetailsViewModel::class.java)
        // If the map already holds a destination, a marker for this stop type is placed there at
        // once, before the delayed refresh below runs.
        this.getViewModel()?.mapManager?.getDestination()?.value?.let { requestPlaceAt(it) }
        // A successful lookup restores the normal text colour, shows the address, enables confirm
        // and hides the retry view.
        this.observeNonNull(viewModel.placeDetails) { placeDetails ->
            binding.addressText.setTextColor(getColor(requireContext(), ColorRes.defaultText))
            binding.setAddress(placeDetails.location.address)
            binding.confirmButton.isEnabled = true
            binding.setShowRetry(false)
        }
        this.observeNonNull(viewModel.failureLive, ::showFailure)
        this.observeNonNull(viewModel.loadingLive, ::setLoadingState)
        this.observeNonNull(viewModel.progressLive, StartWithToastLauncher(this))
        this.observeNonNull(viewModel.sessionExpiredLive, StartActivityLauncher(this))
        this.observeNonNull(viewModel.houstonLive, StartActivityOnEvent(this))

        this.placeDetailsViewModel = viewModel
        // After a one-second delay on the main thread, refreshSelectedAddress runs. The
        // subscription is added to disposables along with the fragment's other subscriptions.
        Single.timer(timerDelayMillis, TimeUnit.MILLISECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                refreshSelectedAddress()
            }
            .subscribe()
            .addTo(disposables)
    }

    /**
     * Shows the address already stored in the trip details for this stop type (the first drop-off
     * or the pickup) and moves the map's driver location there. If nothing is stored, it asks the
     * shared view model to refresh the current location. Map observers are registered only after
     * this, in observeMapEvents.
     */
    private fun refreshSelectedAddress() {
        getViewModel()?.let {
            val tripData = it.tripDetails
            val placeLocation: Location? =
                when (route) {
                    StopType.DROP_OFF -> {
                        tripData.multiDropOffs.firstOrNull()?.placeDetails?.location
                    }

                    StopType.PICK_UP -> {
                        tripData.pickup?.location
                    }
                }
            placeLocation?.let {
                binding.addressText.setTextColor(getColor(requireContext(), ColorRes.defaultText))
                binding.setAddress(it.address)
                this.getViewModel()?.mapManager?.setDriverLocation(it.toLatLng())
            } ?: it.refreshCurrentLocation()
        }
        observeMapEvents()
    }

    private fun observeMapEvents() {
        // An origin change shows loading and places the marker again. A destination change goes
        // through selectOrFetchPlace, which decides whether to reuse stored details.
        withViewModel {
            this@NewSendSelectPlaceByDraggingFragment.observeNonNull(
                mapManager.getOrigin()
            ) { origin ->
                resetAndRequestPlace(origin)
            }
            this@NewSendSelectPlaceByDraggingFragment.observeNonNull(
                mapManager.getDestination()
            ) { destination ->
                selectOrFetchPlace(destination)
            }
        }
    }

    /**
     * Builds a destination marker for drop-offs or an origin marker for pickups at the given
     * point, tags it with modeKey, and passes it to the map manager as the driver marker.
     */
    private fun requestPlaceAt(destination: LatLng) {
        getViewModel()?.mapManager?.let { manager ->
            val marker =
                when (route) {
                    StopType.DROP_OFF -> {
                        manager.createDestinationMarker(destination.toLocation(), tag = modeKey)
                    }

                    StopType.PICK_UP -> {
                        manager.createOriginMarker(destination.toLocation(), tag = modeKey)
                    }
                }
            this.getViewModel()?.mapManager?.setDriverMarker(marker)
        }
    }

    /**
     * Marker tag chosen from route, so drop-off and pickup markers carry different tags.
     */
    private val modeKey: String
        get() {
            return when (route) {
                StopType.DROP_OFF -> "SEND_DROP_OFF"
                StopType.PICK_UP -> "SEND_PICK_UP"
            }
        }

    /**
     * An out-of-area failure shows a message containing the lowercased stop label in the error
     * colour and reveals the out-of-area view. Any other failure shows a load-failed message and a
     * retry view that runs that failure's own retryAction. Confirm is disabled in both cases.
     */
    private fun showFailure(failure: Failure) {
        // if Out of delivery
        if (failure is Failure.OutOfDeliveryArea) {
            binding.setAddress(
                getString(
                    StringRes.outOfDeliveryArea, (getString(route.labelResId))
                        .lowercase()
                )
            )
            binding.addressText.setTextColor(getColor(requireContext(), ColorRes.errorText))
            binding.outOfAreaView.show()
        } else {
            binding.setShowRetry(true)
            binding.retryView.setOnClickListener {
                failure.retryAction()
            }
            binding.addressText.setTextColor(getColor(requireContext(), ColorRes.defaultText))
            binding.setAddress(getString(StringRes.placeLoadFailed))
        }
        binding.confirmButton.isEnabled = false
    }

    private val timerDelayMillis: Long = 1000

    private val maxAttempts = 2

    /**
     * Stored place details that selectOrFetchPlace may reuse. For a drop-off being replaced, it is
     * the first order's details; for a pickup, the trip origin. It is null when a drop-off is
     * being added, which forces a fetch.
     */
    private val stops: PlaceDetails?
        get() {
            return when (route) {
                StopType.DROP_OFF -> {
                    if (!isAddDropOffFlagSet()) {
                        getViewModel()?.tripStore?.getOrdersCopy()?.firstOrNull()?.placeDetails
                    } else {
                        null
                    }
                }

                StopType.PICK_UP -> {
                    getViewModel()?.tripStore?.getOrigin()
                }
            }
        }

    /**
     * Does nothing until place details have loaded. An added drop-off is appended and the sheet
     * goes back. Otherwise the drop-off replaces all stops and the flow moves to
     * DisplayLocationsState. A pickup becomes the trip origin and the sheet goes back.
     */
    private fun confirmSelectedPlace() {
        val details = placeDetailsViewModel.placeDetails.value ?: return
        if (route == StopType.DROP_OFF) {
            if (isAddDropOffFlagSet()) {
                getViewModel()?.tripStore?.addStop(details)
                getViewModel()?.navigator?.goBack()
            } else {
                getViewModel()?.tripStore?.resetToSingleStop(details)
                getViewModel()?.navigateTo(
                    state = SendState.DisplayLocationsState
                )
            }
        } else {
            getViewModel()?.tripStore?.setOrigin(details)
            getViewModel()?.navigator?.goBack()
        }
    }

    private fun resetAndRequestPlace(origin: LatLng) {
        placeDetailsViewModel.showLoading()
        requestPlaceAt(origin)
    }

    /**
     * shouldFetch is computed before attemptCount is incremented. Example: with a stored stop that
     * has a placeId, the updates seen at attemptCount 0 and 1 reuse it, while the third update
     * (attemptCount 2) and every later one fetch by latitude and longitude. A null or blank
     * placeId fetches from the first update.
     */
    private fun selectOrFetchPlace(destination: LatLng) {
        val details = stops
        val shouldFetch = details?.placeId.isNullOrBlank() || attemptCount >= maxAttempts
        attemptCount++
        if (details != null && !shouldFetch) {
            placeDetailsViewModel.setPlaceDetails(details)
        } else {
            placeDetailsViewModel.fetchPlaceDetails(destination.latitude, destination.longitude, route)
        }
    }

    /**
     * Opens the search screen for this stop type without finishing the current state. It uses
     * SelectPlaceState when adding a drop-off, DropOffPlaceState when replacing one, and
     * PickUpPlaceState for a pickup.
     */
    private fun navigateNext() {
        if (route == StopType.DROP_OFF) {
            if (isAddDropOffFlagSet()) {
                getViewModel()?.navigateTo(
                    state = SendState.SelectPlaceState,
                    finish = false
                )
            } else {
                getViewModel()?.navigateTo(
                    state = SendState.DropOffPlaceState,
                    finish = false
                )
            }
        } else {
            getViewModel()?.navigateTo(
                state = SendState.PickUpPlaceState,
                finish = false
            )
        }
    }

    /**
     * While loading, the address container is disabled and the sheet shows loading text, with
     * confirm, retry and out-of-area views cleared. When loading ends, only the container is
     * re-enabled; the success or failure observer sets everything else.
     */
    private fun setLoadingState(loading: Boolean) {
        binding.addressContainer.isEnabled = !loading
        if (loading) {
            binding.confirmButton.isEnabled = false
            binding.setShowRetry(false)
            binding.addressText.setTextColor(getColor(requireContext(), ColorRes.defaultText))
            binding.setAddress(getString(StringRes.loadingAddress))
            binding.outOfAreaView.setGone()
        }
    }

    /**
     * Emits the root view's height once a layout pass gives a non-zero value; passes with height 0
     * are skipped. The listener is removed after the emission or when the subscriber disposes.
     */
    override fun getStateObservable(): Single<Int> {
        return Single.create<Int> { e ->
            val root = binding.root
            val listener =
                object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val height = root.height
                        Logger.debug("calculateBottomSheetHeight $height")
                        // stop listening once the sheet has been laid out
                        if (height != 0) {
                            root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            e.onSuccess(height)
                        }
                    }
                }
            root.viewTreeObserver.addOnGlobalLayoutListener(listener)
            e.setCancellable { root.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
        }
    }

    /**
     * Passes 4 to setEtaMinutes on the shared view model; it is called last in onViewCreated.
     */
    private fun expandSheet() {
        getViewModel()?.setEtaMinutes(4)
    }

    /**
     * Returns the stop number shown in the sheet. When a drop-off is being added, this is the trip
     * store's next order index, falling back to 1 if there is no view model. In every other case
     * it is 1.
     */
    private fun resolveSelectionIndex(): Int {
        if (isAddDropOffFlagSet()) {
            return this.getViewModel()?.tripStore?.getNextOrderIndex() ?: 1
        } else return 1
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Reads the flag written by createForDropOff. A missing value, as in fragments from
     * createForMode, counts as false.
     */
    private fun isAddDropOffFlagSet(): Boolean {
        return arguments?.getSerializable(Boolean::class.javaObjectType.name + ADD_DROP_OFF_FLAG) as Boolean?
            ?: false
    }
}
