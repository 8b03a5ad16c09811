/*
 * Shows the trip held in the shared view model's tripStore as a bottom sheet: it draws the pickup,
 * numbered intermediate stops and final drop-off markers plus the route, and resolves the pickup
 * address through a LocationViewModel. onViewCreated wires click listeners, then setupViewModel
 * subscribes to that view model's streams before seeding the map from the trip already stored.
 * Each resolved location is reconciled with the stored origin, after which the route is redrawn
 * and the add button re-enabled. Screen changes are made by passing SendState values to the shared
 * view model.
 */
package com.gartara.presentation.ui.services.send.fragments.display_locations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProvider
import app.R
import app.databinding2.MultiDropOffsBinding
import app.domain.ride.StopType
import androidx.core.content.ContextCompat
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.observeNonNull
import app.helpers.toLatLng
import app.helpers.toLocation
import app.map.marker.OrderComposer
import app.map.marker.SendState
import com.google.android.gms.maps.model.LatLng
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.place.PlaceDetails
import com.gartara.domain.entity.place.getPlaceDetailsObject
import com.gartara.presentation.ui.services.send.fragments.base.SendBaseBottomSheetFragment
import io.reactivex.Single
import location2.LocationViewModel

class DisplayLocationsFragment : SendBaseBottomSheetFragment() {

    /**
     * Assigned in setupViewModel before applyInitialPickUp runs; applyPickUp and
     * applyInitialPickUp read it, so calling them earlier throws because it is lateinit.
     */
    private lateinit var viewModel24: LocationViewModel
    override val screenNameForAnalytics: String = DisplayLocationsFragment::class.java.simpleName
    /**
     * The view comes from MultiDropOffsBinding in onCreateView, not from this id.
     */
    override fun getLayoutId(): Int = 0
    private lateinit var binding: MultiDropOffsBinding

    /**
     * Index 2 gives "DISPLAY_LOCATION_STOPS-2"; a null index gives the bare
     * "DISPLAY_LOCATION_STOPS".
     */
    private fun getStopsKey(index: Int?) = index?.let { "DISPLAY_LOCATION_STOPS-$it" } ?: run { "DISPLAY_LOCATION_STOPS" }

    /**
     * Nothing is drawn when there is no shared view model or no map manager, or when
     * createStopMarker yields null.
     */
    private fun addStopMarker(location: LatLng, index: Int?) {
        getViewModel()?.mapManager
            ?.createStopMarker(location, index, getStopsKey(index))
            ?.also {
                getViewModel()?.mapManager?.setDriverMarker(it)
            }
    }

    private fun addIntermediateStops(c: OrderComposer) {
        c.getOrdersCopy()
            .forEachIndexed { index, order ->
                if (index < c.getOrderCount().minus(1)) {
                    addStopMarker(order.placeDetails.location.toLatLng(), index + 1)
                }
            }
    }

    // Emits the root view height once the layout has been measured.
    override fun getStateObservable(): Single<Int> =
        Single.create {
            // Layout passes with zero height are ignored. The listener is removed before
            // onSuccess, so the Single emits once, and it touches binding, so it must be
            // subscribed after onCreateView.
            binding.root.viewTreeObserver
                .addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            val height = binding.root.height
                            if (height != 0) {
                                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                it.onSuccess(height)
                            }
                        }
                    }
                )
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MultiDropOffsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        setupViewModel()
    }

    private fun showError(failure: Failure) {
        // Adding another drop-off stays disabled until a later location result re-enables it in
        // setupViewModel.
        binding.addButton.isEnabled = false
        // Out-of-delivery-area shows only an error-colored message. Every other failure expands
        // the sheet and turns the icon into a retry that runs failure.retryAction.
        when (failure) {
            is Failure.OutOfDeliveryArea -> {
                binding.setAddressText(getString(R.string.out_of_delivery_area))
                binding.titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorError))
            }

            else -> {
                binding.setExpanded(true)
                binding.iconView.setOnClickListener { failure.retryAction.invoke() }
                binding.titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
                binding.setAddressText(getString(R.string.retry))
            }
        }
    }

    private fun openDropOffSearch() {
        getViewModel()?.navigateTo(SendState.SelectPaymentMethodState())
    }

    private fun openPickUpSearch() {
        getViewModel()?.navigateTo(SendState.DragLocationState(StopType.PICK_UP))
    }

    /**
     * Ending the load only re-enables removeButton; addButton comes back when a resolved location
     * arrives.
     */
    private fun setLoadingState(isLoading: Boolean) {
        binding.removeButton.isEnabled = !isLoading
        if (isLoading) {
            binding.setExpanded(false)
            binding.addButton.isEnabled = false
            binding.titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
            binding.setAddressText(getString(R.string.fetching_details))
        }
    }

    private fun applyPickUp(it: PlaceDetails) {
        // Starts a pickup lookup for these coordinates and also places the origin marker
        // immediately. The route is redrawn only if createOriginMarker returns a marker.
        viewModel24.fetchLocation(it.location.latitude, it.location.longitude, StopType.PICK_UP)
        getViewModel()?.mapManager?.createOriginMarker(it.location, "DISPLAY_LOCATION_PICKUP")
            ?.also {
                getViewModel()?.mapManager?.setDriverMarker(it)
                getViewModel()?.tripStore?.also { updateRoutePoints(it) }
            }
    }

    private fun openMap() {
        getViewModel()?.navigateTo(SendState.SelectPlaceState)
    }

    private fun setupListeners() {
        // Both the remove button and the sheet root lead to dragging the pickup location.
        binding.removeButton.setOnClickListener { openPickUpSearch() }
        binding.rootLayout.setOnClickListener { openPickUpSearch() }
        binding.dropOffsCard.setPrimaryClickListener {
            openMap()
        }
        binding.dropOffsCard.setSecondaryClickListener {
            getViewModel()?.tripStore
                ?.also {
                    // The drop-off list opens only once the trip has an origin.
                    if (it.getOrigin() != null) {
                        getViewModel()?.navigateTo(SendState.ViewDropOffListState())
                    }
                }
        }
        binding.addButton.setOnClickListener { openDropOffSearch() }
    }

    private fun setupViewModel() {
        val makeFactory = viewModelFactory.get()
        // The LocationViewModel is scoped to this fragment, while trip and map state come from
        // getViewModel().
        ViewModelProvider(this, makeFactory).get(LocationViewModel::class.java).also { viewModel ->
            observeNonNull(viewModel.location) {
                // tripStore is read with a plain also, so c can be null. In that branch the
                // safe-call setOrigin does nothing and only the text and color change.
                getViewModel()?.tripStore.also { c ->
                    if (getViewModel() == null || c == null) {
                        binding.titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
                        getViewModel()?.tripStore?.setOrigin(it.getPlaceDetailsObject())
                        binding.setAddressText(it.address)
                    } else {
                        c.getOrigin()
                            ?.also { origin ->
                                binding.titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
                                // A stored origin with a blank placeId is replaced. One nearly at
                                // the fetched spot is kept with its own address. Any other origin
                                // is replaced by the fetched location.
                                when {
                                    origin.placeId.isNullOrBlank() -> {
                                        getViewModel()?.tripStore?.setOrigin(it.getPlaceDetailsObject())
                                        binding.setAddressText(it.address)
                                    }

                                    origin.location.isNearlySameLocation(it) -> {
                                        getViewModel()?.tripStore?.setOrigin(origin)
                                        binding.setAddressText(origin.location.address)
                                    }

                                    else -> {
                                        getViewModel()?.tripStore?.setOrigin(it.getPlaceDetailsObject())
                                        binding.setAddressText(it.address)
                                    }
                                }
                            }
                            ?: run {
                                binding.titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
                                getViewModel()?.tripStore?.setOrigin(it.getPlaceDetailsObject())
                                binding.setAddressText(it.address)
                            }
                    }
                }

                // Runs for every result, so the route always reflects the origin chosen just
                // above.
                getViewModel()?.tripStore?.also { updateRoutePoints(it) }
                binding.addButton.isEnabled = true
                binding.setExpanded(false)
            }
            // Raw coordinates go through applyPickUp, which both moves the origin marker and asks
            // for the address of that point.
            observeNonNull(viewModel.latLng) { applyPickUp(it.toLocation().getPlaceDetailsObject()) }
            observeNonNull(viewModel.failureLive) { showError(it) }
            observeNonNull(viewModel.loadingLive) { setLoadingState(it) }
            observeNonNull(viewModel.progressLive, StartWithToastLauncher(this))
            observeNonNull(viewModel.sessionExpiredLive, StartActivityLauncher(this))
            observeNonNull(viewModel.houstonLive, StartActivityOnEvent(this))
            // Must be set here, before the seeding block below calls applyInitialPickUp.
            viewModel24 = viewModel
            // Seeding order is pickup, then drop-off, then intermediate stops, and finally the
            // summary card.
            getViewModel()?.tripStore?.also { c ->
                applyInitialPickUp(c)
                addDropOffMarker(c)
                addIntermediateStops(c)
                showSummary(c)
            }
        }
    }

    private fun addDropOffMarker(c: OrderComposer) {
        // Draws nothing when the trip has no orders.
        c.getLastOrder()?.also {
            getViewModel()?.mapManager
                ?.createDestinationMarker(it.placeDetails.location, "DISPLAY_LOCATION_DROP_OFF")?.also {
                getViewModel()?.mapManager?.setDriverMarker(it)
            }
        }
    }

    private fun applyInitialPickUp(c: OrderComposer) {
        // With a stored origin the pickup is applied right away; without one,
        // observeLocationRefreshes is started instead and no pickup marker is placed here.
        c.getOrigin()?.also {
            applyPickUp(it)
        } ?: run {
            viewModel24.observeLocationRefreshes()
        }
    }

    private fun showSummary(c: OrderComposer) {
        c.getLastOrder()?.placeDetails?.location?.address?.also {
            binding.dropOffsCard.setMainAddress(it)
        }
        // The count includes the final drop-off, so two orders show 2 even though only one
        // intermediate stop marker is drawn.
        binding.dropOffsCard.setItemCount(c.getOrderCount())
    }

    private fun updateRoutePoints(it: OrderComposer) {
        // Points run from the origin through the orders in list order: origin A with orders B and
        // C gives A, B, C. Without an origin the route starts at the first order.
        val allLocations = mutableListOf<LatLng>()
        it.getOrigin()
            ?.also {
                allLocations.add(it.location.toLatLng())
            }
        it.getOrdersCopy()
            .forEach {
                allLocations.add(it.placeDetails.location.toLatLng())
            }
        getViewModel()?.mapManager?.setRoute(allLocations)
    }

    companion object {

        /**
         * Creates the fragment with no arguments; its data comes from the shared view model's
         * tripStore.
         */
        fun create() = DisplayLocationsFragment()
    }
}
