/*
 * Drives a bottom sheet where the user picks a place by moving a map: map positions go to
 * SelectPlaceViewModel, whose drag states set the address text, retry icon and confirm button.
 * setupViewModel runs before setupListeners because the listeners read viewModel. Positions pass
 * through locationSubject, and map-idle events ask the view model to refresh the address. The
 * collapsible flag decides whether a map move or idle calls onItemSelected. Selecting a place or
 * getting an error clears the flag, and submitting a frequent location or confirming sets it
 * again.
 */
package com.gartara.presentation.ui.selectlocation.fragments.selectplacedrag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.lifecycle.ViewModelProvider

import app.R
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.showFailure
import app.helpers.observeNonNull
import app.helpers.setGone
import app.helpers.setThrottledClickListener
import app.ui.helpers.setDrawables
import app.helpers.show
import location.SelectLocationState
import logging.Logger2 as Logger
import app.place.mapping.PlaceItem
import selectplace.SelectPlaceViewModel

import com.google.android.gms.maps.model.LatLng
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.presentation.ui.selectlocation.fragments.base.SelectLocationBaseBottomSheetFragment
import app.booking.RidePlaceState as DragState

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

import kotlinx.android.synthetic.main.sb_select_location_select_place_drag_fragment.*

class SelectLocationSelectPlaceDragFragment : SelectLocationBaseBottomSheetFragment() {

    companion object {
        fun newInstance(): SelectLocationSelectPlaceDragFragment = SelectLocationSelectPlaceDragFragment()
    }

    override fun getLayoutId() = R.layout.sb_select_location_select_place_drag_fragment

    override val screenNameForAnalytics: String = ""

    private lateinit var viewModel: SelectPlaceViewModel

    // Resolves with the first non-zero height. The layout listener runs on every layout pass and
    // ignores passes where the sheet is still 0 high. If the sheet never gets a height, the Single
    // never completes.
    override fun measureSheetHeight(): Single<Int> {
        return Single.create { e ->
            bottomSheet.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val height = bottomSheet.height
                        Logger.log("calculateBottomSheetHeight $height")
                        // wait until the sheet has been laid out with a real height
                        if (height != 0) {
                            // The listener is removed before emitting so that later layout passes
                            // cannot call onSuccess a second time.
                            bottomSheet.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            e.onSuccess(height)
                        }
                    }
                }
            )
        }
    }

    // A PublishSubject keeps no value, so positions emitted while nothing is subscribed are lost.
    private val locationSubject = PublishSubject.create<LatLng>()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(getLayoutId(), container, false)

        // Returning true consumes every touch on the sheet root, so touches do not fall through to
        // views beneath it.
        v.setOnTouchListener { _, _ -> true }

        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
        setupListeners()
    }

    // Starts true. setUI sets it to false for PlaceSelected and PlaceError, and it is set back to
    // true just before a location is submitted.
    private var collapsible = true

    private fun setFrequentLocations(list: List<PlaceItem>) {
        // Choosing a frequent location submits its placeId. The confirm button, by contrast,
        // submits a null placeId.
        frequentLocations.showLocations(KnownServiceTypes.FOOD, list) {
            collapsible = true
            submitLocation(it.placeId, it.latitude, it.longitude, it.mainText)
        }
    }

    private fun setUI(state: DragState) {
        // Only PlaceSelected enables confirm. NoSelection leaves collapsible unchanged. Each
        // PlaceError replaces the retry click listener, so retry always runs the latest state's
        // retryAction.
        when (state) {
            is DragState.NoSelection -> {
                retryIcon.setGone()
                addressText.text = getString(R.string.app_location_hint)
                addressText.setDrawables(R.drawable.ic_address to null, R.drawable.ic_address_hint to null)
                confirmButton.isEnabled = false
            }
            is DragState.PlaceSelected -> {
                retryIcon.setGone()
                collapsible = false
                addressText.text = state.location.address
                addressText.setDrawables(R.drawable.ic_address to null, null to null)
                confirmButton.isEnabled = true
            }
            is DragState.PlaceError -> {
                collapsible = false
                addressText.text = state.msg
                addressText.setDrawables(R.drawable.ic_address to null, null to null)
                retryIcon.show()
                retryIcon.setThrottledClickListener {
                    state.retryAction.invoke()
                }
                confirmButton.isEnabled = false
            }
        }
    }

    private fun setupListeners() {
        // skip(1) drops the first position received after subscribing. Each later position first
        // calls onItemSelected(4) when collapsible is false, then goes to updateLocation.
        locationSubject
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            if (!collapsible) {
                                onItemSelected(4)
                            }
                            viewModel.updateLocation(it)
                        }, {
                }
                )
                .addTo(disposables)

        // Tapping the address sends a SelectPlaceState event instead of editing the text here.
        addressText.setThrottledClickListener {
            sendEvent(SelectLocationState.SelectPlaceState(true))
        }
        confirmButton.setThrottledClickListener {
            // This does nothing unless the current state is PlaceSelected, so a tap during
            // NoSelection or PlaceError is ignored.
            viewModel.dragStateLive.value?.let { state ->
                if (state is DragState.PlaceSelected) {
                    collapsible = true
                    submitLocation(null, state.location.latitude, state.location.longitude, state.location.address)
                }
            }
        }
    }

    private fun setupViewModel() {
        val viewModelProvider = ViewModelProvider(this, viewModelFactory.get())
        viewModel = viewModelProvider.get(SelectPlaceViewModel::class.java).apply {
            // start() is called before the observers below are attached.
            start()
            observeNonNull(dragStateLive) {
                setUI(it)
            }
            observeNonNull(frequentLocationsLive) {
                setFrequentLocations(it)
            }
            observeNonNull(failureLive) {
                showFailure(it)
            }
            // Progress, session expiry and houston events are handed to launcher objects instead
            // of lambdas.
            observeNonNull(progressLive, StartWithToastLauncher(this@SelectLocationSelectPlaceDragFragment))
            observeNonNull(sessionExpiredLive, StartActivityLauncher(this@SelectLocationSelectPlaceDragFragment))
            observeNonNull(houstonLive, StartActivityOnEvent(this@SelectLocationSelectPlaceDragFragment))
        }
        withViewModel {
            observeNonNull(it.getLatLngSource()) {
                locationSubject.onNext(it)
            }
            // Map idle follows the same collapsible check but passes 5. It then asks for the
            // address at the current position.
            observeNonNull(it.getMapIdle()) {
                if (!collapsible) {
                    onItemSelected(5)
                }
                viewModel.refreshAddress()
            }
        }
    }
}
