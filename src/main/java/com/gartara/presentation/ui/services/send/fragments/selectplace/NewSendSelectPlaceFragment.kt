/*
 * Lets the user pick a pickup or drop-off place for a send trip inside a bottom sheet. Typed
 * queries go to PlacesViewModel.searchPlaces and fill the list adapter. Tapping a result fetches
 * its details, which come back through the placeDetails observer. Frequent-place shortcuts build
 * their PlaceDetails locally instead. Both paths end in handlePlaceDetails, which writes into
 * tripStore according to the stop type and the add-drop-off flag, then navigates. onViewCreated
 * runs setupUI, setupListeners and observeViewModel in that order, and getStateObservable reports
 * the sheet height measured from the header.
 */
package com.gartara.presentation.ui.services.send.fragments.selectplace

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.ui.bindings.setStroke
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.place.PlaceDetails
import com.gartara.domain.entity.place.getPlaceDetailsObject
import com.gartara.presentation.ui.services.send.fragments.base.SendBaseBottomSheetFragment
import app.databinding2.RecyclerListBinding
import app.domain.ride.StopType
import app.helpers.StartWithToastLauncher
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.ui.helpers.gone
import app.ui.helpers.hideKeyboard
import app.helpers.safeLet
import app.helpers.observeNonNull
import app.ui.helpers.observeNonNull
import app.helpers.show
import app.helpers.toLatLng
import io.reactivex.Single
import io.reactivex.SingleEmitter
import app.ui.helpers.setTextChangeListener
import logging.Logger2
import app.place.mapping.PlaceItem
import app.R
import app.ride.RouteView
import app.map.marker.SendState
import app.inject.sendfragments.PlacesViewModel
import app.servicetypes.ServiceListAdapter
import java.util.UUID

class NewSendSelectPlaceFragment : SendBaseBottomSheetFragment() {

    @LayoutRes
    override fun getLayoutId(): Int {
        return R.layout.recycler_list
    }

    override val screenNameForAnalytics: String get() = NewSendSelectPlaceFragment::class.java.simpleName

    private lateinit var binding: RecyclerListBinding

    companion object Factory {
        private const val ADD_DROP_OFF_FLAG = "ADD_DROP_OFF_FLAG"

        /**
         * Only the stop type is stored here, so a DROP_OFF fragment made this way resets the trip
         * to a single stop instead of appending one.
         */
        fun newInstance(stopType: StopType): NewSendSelectPlaceFragment {
            val fragment = NewSendSelectPlaceFragment()
            fragment.itemToArgs(stopType)
            return fragment
        }

        /**
         * The flag key is the Java Boolean class name plus the constant, "java.lang.Boolean" +
         * "ADD_DROP_OFF_FLAG". hasAddDropOffFlag must build exactly the same key to read it back.
         */
        fun newDropOffInstance(): NewSendSelectPlaceFragment {
            val fragment = NewSendSelectPlaceFragment()
            fragment.itemToArgs(StopType.DROP_OFF)
            // Creating the Bundle first matters because the safe call below would silently skip
            // the put if arguments were still null.
            if (fragment.arguments == null) fragment.arguments = Bundle()
            fragment.arguments?.putSerializable(Boolean::class.javaObjectType.name + ADD_DROP_OFF_FLAG, true)
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
            View? {
        binding = RecyclerListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupListeners()
        observeViewModel()
    }

    /**
     * Emits the header-based height once measureBottomSheet reports it. Disposing the Single
     * removes the layout listener, so the listener does not outlive the subscription.
     */
    override fun getStateObservable(): Single<Int> {
        return Single.create { emitter ->
            // Re-measured on every layout pass until the first non-zero height is emitted
            val root = binding.root
            val listener = ViewTreeObserver.OnGlobalLayoutListener { measureBottomSheet(emitter) }
            root.viewTreeObserver.addOnGlobalLayoutListener(listener)
            emitter.setCancellable { root.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
        }
    }

    private lateinit var viewModel: PlacesViewModel

    private fun setupUI() {
        // binding.item keeps this stop type, and updateMapBounds compares against it later to
        // decide which route to draw.
        route = getItemFromArg<StopType>()
        binding.item = route
        binding.recyclerView.adapter = adapter

        // The shown count is existing orders plus one. For example, 2 orders gives 3, and a
        // missing view model or store gives 1.
        val stops: Int = getViewModel()?.tripStore?.getOrderCount() ?: 0
        binding.count = stops + 1
    }

    private fun observeViewModel() {
        getViewModel()?.setEtaMinutes(4)
        withViewModel {
            // Whenever passengerCount becomes 4, the query is cleared and the keyboard is hidden.
            this@NewSendSelectPlaceFragment.observeNonNull(passengerCount) {
                if (it == 4) {
                    binding.query = ""
                    this@NewSendSelectPlaceFragment.hideKeyboard()
                }
            }
        }

        // viewModel is assigned only here. The lambdas from setupListeners read it only when they
        // are invoked, so it is set before user input reaches them.
        viewModelFactory.let {
            viewModel = ViewModelProvider(this, it.get()).get(PlacesViewModel::class.java)
        }
        viewModel.run {
            observeNonNull(failureLive) {
                // A pickup-availability failure swaps the result list for endLayout. Any other
                // failure shows a snackbar, using the generic string when the message is null.
                if (it is Failure.NotAvailableForPickUp) {
                    binding.recyclerView.gone()
                    binding.enabled = true
                    binding.endLayout.show()
                } else showSnackbar(text = it.message ?: getString(R.string.something_went_wrong), buttonText = "")
            }
            observeNonNull(frequentPlaces) {
                showPlaceShortcuts(it)
                getViewModel()?.setEtaMinutes(4)
            }
            observeNonNull(placeDetails, this@NewSendSelectPlaceFragment::handlePlaceDetails)
            // Only true is handled, and it adds five placeholder rows. A false value leaves the
            // list as is until suggestions replace it.
            observeNonNull(loadingLive) {
                if (it) {
                    binding.recyclerView.show()
                    adapter.addLoadingPlaceholder(5)
                    getViewModel()?.setEtaMinutes(3)
                }
            }

            observeNonNull(suggestions) {
                showSearchResults(it)
                getViewModel()?.setEtaMinutes(3)
            }

            // Each new current position redraws the map route as a single point.
            observeNonNull(currentLatLng) {
                getViewModel()?.mapManager?.setRoute(listOf(it))
            }

            observeNonNull(progressLive, StartWithToastLauncher(this@NewSendSelectPlaceFragment))

            observeNonNull(sessionExpiredLive, StartActivityLauncher(this@NewSendSelectPlaceFragment))
            observeNonNull(houstonLive, StartActivityOnEvent(this@NewSendSelectPlaceFragment))
        }
        // Runs after all observers are registered and viewModel is assigned, because it may call
        // viewModel.refreshLocation.
        updateMapBounds()
    }

    /**
     * PICK_UP sets the origin and goes back. DROP_OFF with the flag appends a stop and goes back.
     * DROP_OFF without the flag resets the trip to this one stop, silently sets the drag state,
     * then navigates to DisplayLocationsState. Other stop types are ignored.
     */
    private fun handlePlaceDetails(details: PlaceDetails?) {
        when (getItemFromArg<StopType>()) {
            StopType.PICK_UP -> {
                getViewModel()?.tripStore?.setOrigin(details)
                getViewModel()?.navigator?.goBack()
            }
            StopType.DROP_OFF -> {
                if (hasAddDropOffFlag()) {
                    getViewModel()?.tripStore?.addStop(details)
                    getViewModel()?.navigator?.goBack()
                } else {
                    getViewModel()?.tripStore?.resetToSingleStop(details)
                    getViewModel()?.navigator?.setStateSilently(SendState.DragLocationState(StopType.DROP_OFF))
                    getViewModel()?.navigateTo(SendState.DisplayLocationsState)
                }

            }
            else -> {
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        setTextChangeListener(binding.editText) {
            binding.endLayout.gone()
            // This only fires for non-empty text while passengerCount is 4.
            if (it.isNotEmpty() && getViewModel()?.passengerCount?.value == 4)
                getViewModel()?.setEtaMinutes(3)
            // Bold marks non-blank input, and whitespace-only text keeps the normal weight.
            binding.editText.typeface =
                if (it.isBlank()) Typeface.defaultFromStyle(Typeface.NORMAL) else Typeface.defaultFromStyle(Typeface.BOLD)
            // A query that isViewModel's isQueryValid rejects clears the list rather than leaving
            // stale results.
            if (viewModel.isQueryValid(it)) viewModel.searchPlaces(it) else adapter.clearItems()
        }
        // On focus the stroke becomes 4f in the primary color, and on focus loss it returns to 2f
        // in the secondary color.
        binding.editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                setStroke(binding.editText, 4f, ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                getViewModel()?.setEtaMinutes(3)
            } else {
                setStroke(binding.editText, 2f, ContextCompat.getColor(requireContext(), R.color.colorSecondary))
            }
        }
        binding.editText.setOnClickListener {
            binding.enabled = true
            getViewModel()?.setEtaMinutes(3)
        }
        // Tapping either the hint or the value text leaves the search and switches the sheet to a
        // map-dragging state.
        binding.hintText.setOnClickListener {
            applyInitialSheetState()
        }
        binding.valueText.setOnClickListener {
            applyInitialSheetState()
        }
    }

    /**
     * PICK_UP and plain DROP_OFF go to DragLocationState for their stop type, while an added
     * drop-off goes to DraggingPlaceState. getItemFromArg() infers its type from the
     * DragLocationState parameter.
     */
    private fun applyInitialSheetState() {
        when (getItemFromArg<StopType>()) {
            StopType.PICK_UP -> {
                getViewModel()?.navigateTo(SendState.DragLocationState(getItemFromArg()))
            }
            StopType.DROP_OFF -> {
                if (hasAddDropOffFlag()) getViewModel()?.navigateTo(SendState.DraggingPlaceState)
                else getViewModel()?.navigateTo(SendState.DragLocationState(getItemFromArg()))
            }
            else -> {
            }
        }
    }

    private fun hasAddDropOffFlag(): Boolean {
        // Missing arguments or a missing key yield false, which means the default
        // reset-to-single-stop behaviour.
        return arguments?.getSerializable(Boolean::class.javaObjectType.name + ADD_DROP_OFF_FLAG) as Boolean? ?: false
    }

    private fun showSearchResults(results: List<PlaceItem>) {
        binding.recyclerView.show()
        adapter.setItems(results)
    }

    /**
     * The height is the header height plus 20. For example, a 180 px header gives 200.
     */
    private fun calculateBottomSheetHeight() =
        binding.headerLayout.height + 20

    private fun showPlaceShortcuts(results: List<PlaceItem>) {
        // The old shortcuts are cleared first so that each emission of frequentPlaces replaces the
        // row instead of adding duplicates.
        binding.startLayout.removeAllViews()
        for (item in results) {
            val view = RouteView(requireContext())
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            view.bindDetails(item, KnownServiceTypes.SEND, getItemFromArg())
            view.setOnClickListener {
                // A shortcut that lacks latitude or longitude does nothing when clicked. Otherwise
                // it builds PlaceDetails directly with a random UUID as its id, skipping the
                // details fetch.
                safeLet(item.latitude, item.longitude) { lat, lng ->
                    val location = Location(lat, lng, item.mainText.orEmpty())
                    handlePlaceDetails(location.getPlaceDetailsObject(UUID.randomUUID().toString()))
                }
            }
            binding.startLayout.addView(view)
        }
    }

    /**
     * The adapter is created lazily on first use in setupUI. Items with a null placeId are ignored
     * on click, and fetched details arrive later through the placeDetails observer.
     */
    private val adapter by lazy {
        ServiceListAdapter(KnownServiceTypes.SEND) {
            it.placeId?.let { id ->
                viewModel.fetchPlaceDetails(id, getItemFromArg())
            }
        }
    }

    private fun measureBottomSheet(emitter: SingleEmitter<Int>) {
        // binding.enabled stays false while the height is measured and becomes true only once a
        // height has been emitted.
        binding.enabled = false
        val measuredHeight = calculateBottomSheetHeight()
        Logger2.appLogWriter.log("calculateBottomSheetHeight $measuredHeight")
        if(measuredHeight != 0){
            emitter.onSuccess(measuredHeight)
            binding.enabled = true
        }
    }

    /**
     * For DROP_OFF the route runs through every order's location, and for PICK_UP it is just the
     * origin. If nothing was drawn, for example because there is no origin or no mapManager, the
     * location is refreshed instead. A missing tripStore does nothing at all.
     */
    private fun updateMapBounds() {
        getViewModel()?.tripStore?.let { tx ->
            var routeView = false
            if (binding.item == StopType.DROP_OFF) {

                val list = tx.getOrdersCopy().map { item -> item.placeDetails.location.toLatLng() }

                getViewModel()?.mapManager?.let {
                    it.setRoute(list)
                    routeView = true

                }
            } else if (binding.item == StopType.PICK_UP) {
                tx.getOrigin()?.location?.let { location ->
                    getViewModel()?.mapManager?.let {
                        it.setRoute(listOf(location.toLatLng()))
                        routeView = true
                    }
                }
            }

            if (!routeView) viewModel.refreshLocation()
        }
    }
}
