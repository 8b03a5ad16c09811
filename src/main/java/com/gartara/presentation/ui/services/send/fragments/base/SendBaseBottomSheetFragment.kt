/*
 * Abstract base for the send flow's bottom-sheet fragments, which turns their UI events into calls
 * on a SendRideViewModel shared through the host activity. onViewCreated sets the view's bottom
 * margin from the system-bar insets and gets the view model from the activity with the injected
 * factory. It subscribes the subclass's getStateObservable after a posted layout pass and routes
 * the progress, session-expired and houston LiveData to helper observers. The protected helpers
 * that reach the view model go through the nullable field with ?., so they do nothing before
 * onViewCreated or when no activity was found. submitPlace, submitPlaceDetails and submitContact
 * also read the lateinit route, which a subclass must set first.
 */
package com.gartara.presentation.ui.services.send.fragments.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.ride.Contact
import com.gartara.presentation.ui.base.fragment.BaseFragment
import app.helpers.StartActivityNotifier
import app.helpers.StartActivityOnUnit
import app.helpers.StartWithToastNotifier
import app.helpers.safeLet
import app.helpers.observeNonNull
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import java.io.IOException
import logging.Logger2
import app.domain.ride.RideEndReason
import app.domain.ride.StopType
import app.send.state.SendAddressSelected
import app.send.state.SendBottomSheetState
import app.send.state.SendPlaceSelected
import app.factories.wiring.SendRideViewModel

abstract class SendBaseBottomSheetFragment : BaseFragment() {
    protected lateinit var route: StopType
    /**
     * Null until onViewCreated finds an activity, and set back to null when it does not; the drag
     * listener and every forwarding helper read it.
     */
    private var viewModel: SendRideViewModel? = null
    private var cancelable = false
    
    override fun shouldChangeStatusBarColor(): Boolean {
        return cancelable
    }

    /**
     * The value goes straight to setEtaMinutes; setupDragListener sends 3 or 4 through the same
     * call.
     */
    protected fun setSheetState(state: Int) {
        viewModel?.setEtaMinutes(state)
    }


    protected fun showDialog4(screenData: SendBottomSheetState) {
        viewModel?.setScreenState(screenData)
    }


    protected fun closeSheet() {
        viewModel?.triggerRefresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onPause() {
        super.onPause()
        FirebaseCrashlytics.getInstance().log(this::class.java.simpleName + " - onPause")
    }

    override fun onResume() {
        super.onResume()
        FirebaseCrashlytics.getInstance().log(this::class.java.simpleName + " - onResume")
    }

    /**
     * The Int each subclass emits here is passed to setSelectedPassengers once the posted block in
     * onViewCreated runs, and the subscription is tied to disposables.
     */
    protected abstract fun getStateObservable(): Single<Int>

    protected fun getViewModel(): SendRideViewModel? {
        return viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bottom margin follows the bottom system-bar inset, so a 48px navigation bar gives
        // bottomMargin 48. The insets are returned unconsumed, and the cast needs
        // MarginLayoutParams from the parent layout.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val navBarBottom = systemBarsInsets.bottom
            val layoutParams = v.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = if (navBarBottom > 0) navBarBottom else 0
            v.layoutParams = layoutParams
            insets
        }
        val vmFactory = viewModelFactory.get()
        val parentActivity = activity
        if (parentActivity != null) {
            // Scoping to the activity makes every send-flow fragment on that activity share one
            // SendRideViewModel instance.
            val tempVm = vmFactory.let {
                ViewModelProvider(parentActivity, it).get(SendRideViewModel::class.java)
            }

            // Posting defers the relayout and the state subscription to the view's message queue;
            // the block uses tempVm directly rather than the field.
            view.post {
                view.requestLayout()
                // setup counter
                getStateObservable().subscribe { height ->
                    tempVm.setSelectedPassengers(height)
                }.addTo(disposables)
            }

            // Bound to viewLifecycleOwner, so these observers stop when the view is destroyed but
            // the fragment lives on.
            viewLifecycleOwner.observeNonNull(tempVm.progressLive, StartWithToastNotifier(this))
            viewLifecycleOwner.observeNonNull(tempVm.sessionExpiredLive, StartActivityNotifier(this))
            viewLifecycleOwner.observeNonNull(tempVm.houstonLive, StartActivityOnUnit(this))
            viewModel = tempVm

        } else {
            viewModel = null
        }
    }

    /**
     * A drag ends as a swipe up when ACTION_UP is above ACTION_DOWN: down at y=200 and up at y=120
     * sends 3, while an equal or lower y sends 4. ACTION_MOVE is ignored, and returning true
     * consumes every event, so the view gets no normal click handling. dY is local to each call,
     * so each view keeps its own start point.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setupDragListener(view: View) {

        var dY = 0f
        view.setOnTouchListener { _, event ->

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    dY = event.y
                }

                MotionEvent.ACTION_UP -> {
                    if (event.y < dY) {
                        viewModel?.setEtaMinutes(3)
                    } else {
                        viewModel?.setEtaMinutes(4)
                    }
                    dY = event.y
                }
            }
            true
        }
    }


    protected fun setSheetHeight(sheetN: Int) {
        viewModel?.setDraftSbNumber(sheetN)
    }

    protected fun withViewModel(block: SendRideViewModel.() -> Unit) {
        viewModel?.block()
    }


    /**
     * primaryText becomes the Location's third argument and primaryAddress goes into
     * SendPlaceSelected; route must already be set, or the lateinit access throws.
     */
    protected fun submitPlace(
        lat: Double,
        lng: Double,
        primaryText: String,
        primaryAddress: String,
        contact: Contact?,
        isSelectAddress: Boolean
    ) {
        val location = Location(lat, lng, primaryText)
        val place =
            SendPlaceSelected(location, primaryAddress, contact, isSelectAddress)
        viewModel?.setPlace(place, route)
    }

    protected fun setRoutePoints(action: String, current: Location, other: Location) {
        viewModel?.postRideLocations(action, current, other)
    }

    protected fun setRouteLabel(text: String) {
        viewModel?.setDraftServiceNote(text)
    }

    protected fun moveCamera(input: LatLng) {
        viewModel?.setCenterLocation(input)
    }

    protected fun setPrimaryText(text: String?) {
        viewModel?.setPickUpNote(text)
    }

    protected fun setNote(note: String) {
        viewModel?.setDraftPackageDetails(note)
    }

    protected fun setCount(count: Int) {
        viewModel?.setPassengerCount(count)
    }

    /**
     * The polyline is logged and then sent to setPickUpNote, the same setter setPrimaryText uses.
     */
    protected fun drawPolyline(polyLine: String) {
        Logger2.log("Got polyline here as $polyLine")
        viewModel?.setPickUpNote(polyLine)
    }

    protected fun refreshState() {
        viewModel?.showSearchingGartaRa(null)
    }

    protected fun setNormalMode() {
        viewModel?.showSendSummary(RideEndReason.NORMAL)
    }

    protected fun submitPlaceDetails(
        placeId: String?,
        latitude: Double?,
        longitude: Double?,
        address: String?
    ) {
        // safeLet gives a nullable Location built from the three values, and a Location is passed
        // as the constructor reference.
        val location = safeLet(latitude, longitude, address, ::Location)

        val place = SendAddressSelected(placeId, location)
        // The check comes after SendAddressSelected is built but before confirmPlace, so a request
        // with neither id nor location throws IOException to the caller and reaches no view model.
        if (placeId == null && location == null)
            throw IOException("placeId or Location must not be null")

        viewModel?.confirmPlace(place, route)
    }



    protected fun submitContact(name: String, contact: Contact?) {
        viewModel?.setDraftPlace(name, contact, route)
    }

    /**
     * Stores the item in the arguments under its class name, the key getItemFromArg and
     * getPassingObject read it back with.
     */
    fun itemToArgs(item: Parcelable) {
        (arguments ?: Bundle().also { arguments = it }).putParcelable(item::class.java.name, item)
    }

    /**
     * The key is T's class name, so a read matches itemToArgs only when T is the stored item's
     * runtime class. requireArguments throws when there are no arguments, and !! throws when the
     * key is absent.
     */
    protected inline fun <reified T : Parcelable> getItemFromArg(): T =
        requireArguments().getParcelable<T>(T::class.java.name)!!

    protected inline fun <reified T : Parcelable> getPassingObject(): T = getItemFromArg()
}
