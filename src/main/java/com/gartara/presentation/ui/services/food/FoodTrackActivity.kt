/*
 * Tracks a food order on a map, with a bottom sheet whose content follows the order state from
 * FoodOrderViewModel. Each new FoodSheetState updates the markers and hides the sheet, then swaps
 * the sheet fragment once the sheet callback reports STATE_HIDDEN. That signal travels from
 * onStateChanged through bottomStateSubject to the subscription held in slideDisposable. Slide
 * offsets fade a dark overlay, shrink the locate button and, at or below the collapsed position,
 * set the map's bottom padding. A ride id ends the screen and opens the trip fare screen.
 */
package com.gartara.presentation.ui.services.food

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import app.fragments.BaseMapActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.ratingseriver.TripFareData
import com.gartara.presentation.ui.customview.BodaBottomSheetBehavior
import com.gartara.presentation.ui.services.food.fragments.foodordercancelleddialog.FoodOrderCancelledBottomDialogFragment
import com.gartara.presentation.ui.tripfare.TripFareActivity
import food.sheet.FoodSheetState
import app.helpers.hideKeyboard
import app.helpers.StartActivityAction
import app.helpers.StartActivityOnClickAction
import app.helpers.StartActivityWithToastAction
import app.helpers.observeNonNull
import app.helpers.setThrottledClickListener
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.activity_food_track.*
import logging.Logger2
import app.R
import app.food.di.FoodOrderViewModel
import kotlin.math.abs

class FoodTrackActivity : BaseMapActivity() {

    companion object {
        fun createIntent(context: Context) = Intent(context, FoodTrackActivity::class.java)
    }

    private lateinit var foodOrderViewModel: FoodOrderViewModel
    override fun getActivityLayout() = R.layout.activity_food_track
    override lateinit var bottomSheetBehavior: BodaBottomSheetBehavior<FrameLayout>

    /**
     * A PublishSubject only delivers states emitted after subscribing, so each
     * changeBottomFragment call reacts just to the transitions it triggers.
     */
    private val bottomStateSubject: PublishSubject<Int> = PublishSubject.create<Int>()
    private var mapPaddingFlag = false
    /**
     * At most one sheet-transition subscription is live; disposing the previous one first stops an
     * older state's fragment from being committed on a later STATE_HIDDEN.
     */
    private var slideDisposable: Disposable? = null

    private fun setupViewModel() {
        foodOrderViewModel = ViewModelProvider(this, viewModelFactory.get()).get(FoodOrderViewModel::class.java).apply {
            this@FoodTrackActivity.observeNonNull(rideId) {
                // Finishes this screen before opening the trip fare screen with the bill details
                // for that ride.
                finish()
                startActivity(TripFareActivity.createIntent(this@FoodTrackActivity, tripFareData = TripFareData.TripBillDetails(it)))
            }
            this@FoodTrackActivity.observeNonNull(shopOpen) { shopOpen ->
                mapPaddingFlag = shopOpen
            }
            this@FoodTrackActivity.observeNonNull(orderCount) { orderCount ->
                flBottomSheet.post {
                    if (orderCount == BottomSheetBehavior.STATE_HIDDEN) {
                        bottomSheetBehavior.setDraggingEnabled(false)
                        mapReady = false
                    }
                    changeBottomState(orderCount)
                }
            }
            this@FoodTrackActivity.observeNonNull(etaMinutes, ::changeBottomHeight)
            this@FoodTrackActivity.observeNonNull(orderState, ::changeBottomFragment)
            this@FoodTrackActivity.observeNonNull(gartaRaLocation) { location ->
                orderState.value?.let { state ->
                    mapController.onDriverMarkerChange(location, enableEta = state is FoodSheetState.FoodPickingState)
                }
            }
            this@FoodTrackActivity.observeNonNull(retryEvent) {
                // Toggles the sheet: collapsed goes to expanded, any other state collapses
                var state = bottomSheetBehavior.state
                state = if (state == BottomSheetBehavior.STATE_EXPANDED) {
                    BottomSheetBehavior.STATE_COLLAPSED
                } else if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                    BottomSheetBehavior.STATE_EXPANDED
                } else {
                    BottomSheetBehavior.STATE_COLLAPSED
                }
                changeBottomState(state)
            }
            this@FoodTrackActivity.observeNonNull(location) {
                if (mapController.isCameraFollowing) {
                    mapController.moveCameraTo(it, true)
                }
            }
            this@FoodTrackActivity.observeNonNull(cancelEvent) {
                showCancelDialog()
            }
            this@FoodTrackActivity.observeNonNull(progressLive, StartActivityWithToastAction(this@FoodTrackActivity))
            this@FoodTrackActivity.observeNonNull(sessionExpiredLive, StartActivityAction(this@FoodTrackActivity))
            this@FoodTrackActivity.observeNonNull(houstonLive, StartActivityOnClickAction(this@FoodTrackActivity))
        }
    }

    private fun showCancelDialog() {
        val cancelDialog = FoodOrderCancelledBottomDialogFragment.newInstance()
        showDialogSafely(cancelDialog)
    }

    private fun changeBottomFragment(state: FoodSheetState) {
        hideKeyboard()

        if (state is FoodSheetState.FoodOrderState) {
            mapController.showServiceMarker(state.food.destination, KnownServiceTypes.FOOD)
        }

        if (state is FoodSheetState.FoodConfirmingState ||
                state is FoodSheetState.FoodPreparingState ||
                state is FoodSheetState.FoodPickingState
        ) {
            // This cast assumes the three states above are FoodOrderState subtypes; otherwise it
            // throws.
            val orderState = state as FoodSheetState.FoodOrderState
            mapController.showPickup(orderState.food.origin)
        } else if (state is FoodSheetState.FoodDeliveringState) {
            mapController.clearRoutePolylines()
            mapController.clearPickUp()
        }

        mapController.isGesturesEnabled = false

        slideDisposable?.dispose()

        slideDisposable = bottomStateSubject.subscribe { integer ->
            flBottomSheet.post {
                if (integer == BottomSheetBehavior.STATE_HIDDEN) {
                    Logger2.log("changeBottomFragment STATE_HIDDEN")
                    FirebaseCrashlytics.getInstance().log("changeBottomFragment STATE_HIDDEN")
                    applyBottomFade(0f)
                    // Skips the fragment swap when the activity is already finishing.
                    if (!isFinishing) {
                        supportFragmentManager.beginTransaction()
                                .replace(R.id.flBottomSheet, state.fragment!!)
                                .commit()
                    }
                } else if (integer == BottomSheetBehavior.STATE_COLLAPSED) {
                    Logger2.log("changeBottomFragment STATE_COLLAPSED")
                    FirebaseCrashlytics.getInstance().log("changeBottomFragment STATE_COLLAPSED")
                    // Collapsed marks the end of this transition, so dragging is restored and the
                    // subscription disposes itself.
                    bottomSheetBehavior.setDraggingEnabled(true)
                    slideDisposable?.dispose()
                }
            }
        }

        slideDisposable?.addTo(disposables)
        // Posted so it runs after the subscription above exists; hiding the sheet makes the
        // callback emit STATE_HIDDEN, which swaps in the new fragment.
        flBottomSheet.post {
            bottomSheetBehavior.setDraggable(state.isCancellable)
            bottomSheetBehavior.setDraggingEnabled(false)
            changeBottomState(BottomSheetBehavior.STATE_HIDDEN)
        }
    }

    private fun applyBottomFade(slideOffset: Float) {
        vDarkOverlay.post { vDarkOverlay.alpha = slideOffset }
        // The overlay's alpha follows the offset while the button shrinks inversely: offset 0
        // gives alpha 0 and scale 1, 0.25 gives alpha 0.25 and scale 0.75, and 1 gives alpha 1 and
        // scale 0.
        val scale = abs(slideOffset - 1)
        fabLocateMe.post {
            fabLocateMe.scaleX = scale
            fabLocateMe.scaleY = scale
        }
    }

    private fun setupListeners() {
        fabLocateMe.setThrottledClickListener {
            foodOrderViewModel.location.value?.let { mapController.moveCameraTo(it, true) }
        }
        bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                Logger2.log("onSlide $slideOffset")
                if (slideOffset.isNaN()) return
                // At or below zero the sheet is at or under its collapsed height, so the map
                // padding follows it; fading only applies between collapsed and expanded, and only
                // for draggable states.
                if (slideOffset <= 0) {
                    updateMapPadding()
                }
                if (slideOffset in 0f..1f) {
                    if (foodOrderViewModel.orderState.value?.isDraggable == true) {
                        applyBottomFade(slideOffset)
                    }
                }
                foodOrderViewModel.setRating(slideOffset)
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                Logger2.log("onStateChanged $newState")
                FirebaseCrashlytics.getInstance().log("onStateChanged $newState")
                // Reaching collapsed marks the map ready for padding updates and re-enables
                // dragging; every state, collapsed or not, is then forwarded to
                // bottomStateSubject.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    flBottomSheet?.post {
                        mapReady = true
                        bottomSheetBehavior.setDraggingEnabled(true)
                    }
                    this@FoodTrackActivity.hideKeyboard()
                }
                bottomStateSubject.onNext(newState)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be assigned before setupListeners and setupViewModel, which both use the lateinit
        // field; the cast requires the sheet's layout to declare a BodaBottomSheetBehavior.
        bottomSheetBehavior = BottomSheetBehavior.from(flBottomSheet) as BodaBottomSheetBehavior<FrameLayout>
        setupListeners()
        setupViewModel()
    }

    private fun updateMapPadding() {
        if (mapReady) {
            // Padding is the visible sheet height, plus navBarHeight when bottomMoved, capped at
            // peekHeight. With screenHeight 2000 and top 1700 the height is 300, so a peek height
            // of 400 gives padding 300; with top 1500 the height is 500, which is capped to 400.
            var i = screenHeight - flBottomSheet.top
            if (bottomMoved) {
                i += navBarHeight
            }
            Logger2.log("changeMapPaddingEnable $i peekHeight ${bottomSheetBehavior.peekHeight}")
            if (i <= bottomSheetBehavior.peekHeight) {
                mapController.updateBottomPadding(i)
            } else {
                mapController.updateBottomPadding(bottomSheetBehavior.peekHeight)
            }
        }
    }
}
