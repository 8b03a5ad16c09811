package com.gartara.presentation.ui.services.ride

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.R.id as IdRes
import app.R.layout as LayoutRes
import app.booking.RideState
import app.domain.ride.RideEndReason
import app.factories.RideViewModel
import app.fragments.BaseMapActivity
import app.helpers.observeNonNull
import com.gartara.domain.entity.business_trip.BusinessRequest
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ratingseriver.TripFareData
import com.gartara.domain.entity.ride.RideType
import com.gartara.presentation.ui.customview.BodaBottomSheetBehavior
import com.gartara.presentation.ui.services.ride.fragments.farpickupaddresswarning.RideFarPickupLocationWarningFragment
import com.gartara.presentation.ui.services.ride.fragments.ongoing_ride_requests.OngoingRideRequestsFragment
import com.gartara.presentation.ui.services.ride.fragments.rematching.DriversBusyFragment
import com.gartara.presentation.ui.services.ride.fragments.rematching.RematchingAnotherDriverFragment
import com.gartara.presentation.ui.services.ride.fragments.ride_list_of_dpo_cards.RideDpoCardsSelectionFragment
import com.gartara.presentation.ui.services.ride.fragments.rideaccepted.RideAcceptedFragment
import com.gartara.presentation.ui.services.ride.fragments.ridearrived.RideArrivedFragment
import com.gartara.presentation.ui.services.ride.fragments.ridepairsafeboda.available.RidePairGartaRaAvailableFragment
import com.gartara.presentation.ui.services.ride.fragments.ridepairsafeboda.unavailable.RidePairGartaRaUnavailableFragment
import com.gartara.presentation.ui.services.ride.fragments.ridesearching.RideSearchingGartaRaFragment
import com.gartara.presentation.ui.services.ride.fragments.ridestarted.RideStartedFragment
import com.gartara.presentation.ui.services.ride.fragments.ridesummary.RideSummaryFragment
import com.gartara.presentation.ui.services.ride.fragments.ridesummaryinfo.RideSummaryInfoFragment
import com.gartara.presentation.ui.services.ride.fragments.selectplace.NewRideSelectPlaceFragment
import com.gartara.presentation.ui.services.ride.fragments.selectplacedrag.RideSelectPlaceDragFragment
import com.gartara.presentation.ui.services.ride.fragments.similaraddresswarning.RideSimilarAddressWarningFragment
import com.gartara.presentation.ui.services.ride.fragments.unsupportedlocation.UnsupportedLocationFragment
import com.gartara.presentation.ui.tripfare.TripFareActivity
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The ride booking screen: a map with a bottom sheet that shows the fragment of the current
 * [RideState] (held by the shared [RideViewModel]'s RideStateManager).
 */
class RideActivity : BaseMapActivity() {

    private val contentFrame: FrameLayout by lazy { findViewById<FrameLayout>(IdRes.contentFrame) }

    override val bottomSheetBehavior: BodaBottomSheetBehavior<FrameLayout> by lazy {
        BottomSheetBehavior.from(contentFrame) as BodaBottomSheetBehavior<FrameLayout>
    }

    private lateinit var viewModel: RideViewModel

    /** The settled camera position, taken as the selected place once [takeLastLocation] is set. */
    private val cameraLocation = MutableLiveData<LatLng>()
    private val mapReadyEvent = MutableLiveData<Unit>()

    /** False while the map is first placed; set by the place screens when camera moves count. */
    private var takeLastLocation = false

    /** The state whose fragment is shown; a new fragment is made only when the kind changes. */
    private var shownState: RideState? = null

    override fun getActivityLayout() = LayoutRes.activity_ride

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rideType = intent.getSerializableExtra(RideType::class.java.name) as? RideType ?: RideType.BODA
        mapController.rideType = rideType
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(RideViewModel::class.java)
        viewModel.setLocationSources(cameraLocation, mapReadyEvent)
        mapController.setCameraListeners({ }, { target ->
            if (mapReadyEvent.value == null) mapReadyEvent.value = Unit
            if (takeLastLocation) cameraLocation.value = target
        })
        observeNonNull(viewModel.getRideState().getState()) { showState(it) }
        observeNonNull(viewModel.getTripCount()) { changeBottomState(it) }
        observeNonNull(viewModel.getSelectedIndex()) { changeBottomHeight(it) }
        // A ride that ended (dropped off or terminated) closes the screen for its trip fare, as a send and a food order do.
        observeNonNull(viewModel.getLastRideResult()) { (tripId, _) ->
            finish()
            startActivity(TripFareActivity.createIntent(this, tripFareData = TripFareData.TripBillDetails(tripId)))
        }

        // A business request opens its booking (or, with UPDATE_DETAILS, the change of its
        // stops); otherwise a new booking starts at the pick-up, or the ongoing rides of the type are shown.
        val businessRequest = intent.getParcelableExtra<BusinessRequest>(BusinessRequest::class.java.name)
        viewModel.loadRidesForRequest(rideType, businessRequest, intent.getBooleanExtra(UPDATE_DETAILS, false))
    }

    private fun showState(state: RideState) {
        val shown = shownState
        shownState = state
        if (shown != null && shown::class == state::class) return
        if (!isFinishing) {
            supportFragmentManager.beginTransaction().replace(IdRes.contentFrame, fragmentFor(state)).commit()
        }
    }

    private fun fragmentFor(state: RideState): Fragment = when (state) {
        is RideState.BookingDetails -> OngoingRideRequestsFragment.newInstance()
        is RideState.PlaceBookingDetails -> NewRideSelectPlaceFragment.newInstance()
        is RideState.PlaceDrag -> RideSelectPlaceDragFragment.newInstance()
        is RideState.ComingSoonState -> UnsupportedLocationFragment.newInstance(state.isComingSoon)
        is RideState.SimilarAddressesWarning -> RideSimilarAddressWarningFragment.newInstance()
        is RideState.FarPickupAddressWarning -> RideFarPickupLocationWarningFragment.newInstance()
        is RideState.RideSummaryDetailed -> RideSummaryFragment.newInstance(state.pickUp!!, state.dropOff!!, state.summaryState)
        is RideState.RideSummaryInfo -> RideSummaryInfoFragment.create()
        is RideState.DpoRideCard -> RideDpoCardsSelectionFragment.newInstance()
        is RideState.RideSummaryBasic -> RidePairGartaRaAvailableFragment.newInstance()
        is RideState.PrimitiveRideCard -> DriversBusyFragment()
        is RideState.CancellableRideCard -> RidePairGartaRaUnavailableFragment.newInstance(
            state.tierType.vehicleSubtype, state.pairNumber ?: 0, state.reason == RideEndReason.DRIVER_CANCELLED
        )
        is RideState.StandardRideRequest -> RideSearchingGartaRaFragment.newInstance()
        is RideState.ScheduledRideState -> RematchingAnotherDriverFragment.newInstance()
        is RideState.RideBooking -> RideAcceptedFragment.newInstance(state.ride)
        is RideState.ExpressRideRequest -> RideArrivedFragment.newInstance(state.ride)
        is RideState.DraftRideState -> RideStartedFragment.create()
    }

    /**
     * Back (also the sheets' own) is the ride flow's step back: an open payment list closes first,
     * then each state goes back its own way; where the flow has none, the screen closes.
     */
    override fun onBackPressed() {
        val close = { super.onBackPressed() }
        viewModel.getRideState().handleNextAction(KeyEvent.KEYCODE_BACK, close, close, {}, {}, close)
    }

    /** From now on the settled camera position is the selected place. */
    fun setTakeLastLocation(take: Boolean) {
        takeLastLocation = take
    }

    /** Marks [location] on the map; null clears the mark (the user's own location is used). */
    fun updateLocation(location: Location?) {
        if (location == null) mapController.clearLocationMarker() else mapController.showCurrentLocation(location)
    }

    /** Marks the stops of the running trip. */
    fun showTripLocations(locations: List<Location>) {
        mapController.showLocations(locations)
    }

    fun hideLoadingIndicator() {
        findViewById<View>(IdRes.progressBar).visibility = View.GONE
    }

    fun hideCircularLayouts() {
        findViewById<View>(IdRes.overlayFrame).visibility = View.GONE
        findViewById<View>(IdRes.infoCard).visibility = View.GONE
    }

    /** The map's pin and location button, hidden while a place is typed in, come back. */
    fun showPickupViews() {
        centerPin.visibility = View.VISIBLE
        locationButton.visibility = View.VISIBLE
    }

    companion object {
        private const val TO_CHAT = "TO_CHAT"
        private const val UPDATE_DETAILS = "UPDATE_DETAILS"

        private fun createIntent(context: Context, rideType: RideType, toChat: Boolean) =
            Intent(context, RideActivity::class.java)
                .putExtra(RideType::class.java.name, rideType)
                .putExtra(TO_CHAT, toChat)

        /** A boda ride; [toChat] opens the chat with the driver of the ongoing ride. */
        fun createBodaIntent(context: Context, toChat: Boolean) = createIntent(context, RideType.BODA, toChat)

        fun createCarIntent(context: Context, toChat: Boolean) = createIntent(context, RideType.CAR, toChat)

        /** Books the ride of an approved business request; [updateDetails] changes its stops first. */
        fun start(context: Context, businessRequest: BusinessRequest, updateDetails: Boolean) {
            val intent = createIntent(context, businessRequest.tierType.rideType, false)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra(BusinessRequest::class.java.name, businessRequest)
                .putExtra(UPDATE_DETAILS, updateDetails)
            context.startActivity(intent)
        }
    }

    /** Entry points from deep links. */
    object Launcher {
        /** The ride screen (boda), which shows the ongoing trip's details when there is one. */
        fun startWithTripDetails(context: Context): Intent = createBodaIntent(context, false)
    }
}
