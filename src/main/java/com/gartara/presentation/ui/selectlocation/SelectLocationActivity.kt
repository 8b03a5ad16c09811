/*
 * Lets the user pick a delivery location on a map, with a bottom sheet whose fragment follows the
 * state of DeliveryLocationViewModel. The launching intent supplies a merchant id and an isShop
 * flag, which are passed to the view model and later choose the analytics events.
 * CurrentLocationViewModel moves the camera, while sheet callbacks push sheet states into
 * stateSubject, and changeBottomFragment uses them to swap fragments only once the sheet is
 * hidden. When the delivery view model emits a location, the change is tracked and the activity
 * finishes. onCreate must assign bottomSheetBehavior before the listeners and view models are set
 * up, because both use it.
 */
package com.gartara.presentation.ui.selectlocation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import app.analytics3.FoodEvents
import app.fragments.BaseMapActivity
import app.helpers.showSnackbar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.gartara.domain.entity.base.Failure
import com.gartara.presentation.ui.customview.BodaBottomSheetBehavior
import location.SelectLocationState
import app.delivery.CurrentLocationViewModel
import app.delivery.DeliveryLocationViewModel
import app.helpers.hideKeyboard
import app.helpers.StartActivityOnClickAction
import app.helpers.StartActivityAction
import app.helpers.StartActivityWithToastAction
import app.helpers.fadeInAlpha
import app.helpers.fadeOut
import app.helpers.observeNonNull
import app.helpers.resolveGooglePlayServices
import app.helpers.setGone
import app.helpers.setThrottledClickListener
import app.helpers.show
import app.helpers.showHostFailure
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import java.io.Serializable
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_select_location.*
import logging.Logger2
import app.request.model.LocationInfo
import app.R

class SelectLocationActivity : BaseMapActivity() {
    @Inject lateinit var eventFactory: FoodEvents
    private lateinit var locationViewModel: CurrentLocationViewModel
    private lateinit var bottomViewModel: DeliveryLocationViewModel
    override lateinit var bottomSheetBehavior: BodaBottomSheetBehavior<FrameLayout>
    /**
     * Holds the subscription from the latest changeBottomFragment call, so a new call or onDestroy
     * can drop a swap that is still waiting.
     */
    private var disposable: Disposable? = null
    /**
     * Stays false unless the intent carries the flag; trackScreenView reads it, so it must be set
     * in setupViewModels first.
     */
    private var isShop = false

    override fun getActivityLayout(): Int = R.layout.activity_select_location

    /**
     * Extras are keyed by class names, which are the same keys setupViewModels reads back. The
     * merchant id is only stored when it is non-null.
     */
    companion object IntentBuilder {
        fun createIntent(context: Context, merchantId: String?, isShop: Boolean): Intent =
                Intent(context, SelectLocationActivity::class.java).apply {
                    merchantId?.also { putExtra(String::class.java.name, it as Serializable) }
                    putExtra(Boolean::class.javaObjectType.name, isShop as Serializable)
                }
    }

    /**
     * A PublishSubject does not replay, so a subscriber only sees sheet states sent after it
     * subscribes.
     */
    private val stateSubject = PublishSubject.create<Int>()

    /**
     * Sets the marker, the GPS button and map gestures for the new state. It then subscribes to
     * sheet states and hides the sheet. The fragment is replaced when the sheet reports
     * STATE_HIDDEN, and the subscription ends at STATE_COLLAPSED.
     */
    private fun changeBottomFragment(state: SelectLocationState) {
        hideKeyboard()
        when (state) {
            is SelectLocationState.SelectPlaceDragState -> {
                ic_gps.show()
                mapController.isGesturesEnabled = true
            }
            is SelectLocationState.SelectPlaceState -> {
                ic_gps.show()
                fadeImage()
                mapController.isGesturesEnabled = true
            }
            is SelectLocationState.DeliveryAddressErrorState -> {
                ic_gps.setGone()
                fadeImage()
                mapController.isGesturesEnabled = false
            }
        }
        // Drops any earlier pending swap, so an older state's fragment cannot replace this one
        // later.
        disposable?.dispose()
        // The new fragment is swapped in once the sheet has been hidden
        disposable = stateSubject.subscribe { sheetState ->
            bottomSheetBar.post {
                when (sheetState) {
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        Logger2.appLogWriter.log("changeBottomFragment STATE_HIDDEN")
                        FirebaseCrashlytics.getInstance().log("changeBottomFragment STATE_HIDDEN")
                        applySlideOffset(0f)
                        // Skips the transaction while the activity is finishing, so no fragment is
                        // committed into a closing screen.
                        if (isFinishing.not()) supportFragmentManager.beginTransaction().replace(R.id.bottomSheetBar, state.fragment!!).commit()
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        Logger2.appLogWriter.log("changeBottomFragment STATE_COLLAPSED")
                        FirebaseCrashlytics.getInstance().log("changeBottomFragment STATE_COLLAPSED")
                        bottomSheetBehavior.isExpandable = false
                        updateImagePadding()
                        disposable?.dispose()
                    }
                }
            }
        }
        // Posted after the subscription exists, so the STATE_HIDDEN callback this causes reaches
        // it.
        bottomSheetBar.post {
            bottomSheetBehavior.isDraggable = state.isExpanded
            bottomSheetBehavior.isExpandable = true
            changeBottomState(BottomSheetBehavior.STATE_HIDDEN)
        }
    }

    private fun updateMapPadding() {
        if (mapReady.not()) return
        // For example, a screenHeight of 2000 and a sheet top of 1400 give 600, plus navBarHeight
        // if bottomMoved. With a peekHeight of 500, that is capped to a padding of 500. A value of
        // 495 is used as it is, and it falls in the 490..500 refresh window.
        val height = screenHeight - bottomSheetBar.top
        val finalPadding =
                if (bottomMoved) height + navBarHeight else height
        Logger2.appLogWriter.log("changeMapPaddingEnable $finalPadding peekHeight ${bottomSheetBehavior.peekHeight}")
        if (finalPadding > bottomSheetBehavior.peekHeight) {
            mapController.updateBottomPadding(bottomSheetBehavior.peekHeight)
        } else {
            mapController.updateBottomPadding(finalPadding)
            // Refresh the location when the sheet settles close to its peek height
            if (finalPadding <= bottomSheetBehavior.peekHeight && finalPadding >= (bottomSheetBehavior.peekHeight - 10)) {
                val deliveryState = bottomViewModel.state.value
                if (deliveryState != null && deliveryState is SelectLocationState.SelectPlaceDragState) {
                    locationViewModel.refresh(true)
                }
            }
        }
    }

    private fun fadeImage() {
        ic_location_marker.fadeOut(50)
    }

    private fun setupViewModels() {
        locationViewModel =
                ViewModelProvider(this, viewModelFactory.get())
                        .get(CurrentLocationViewModel::class.java)
                        .apply {
                            refresh(false)
                            // A location that arrives before the map is ready is not applied to
                            // the camera.
                            observeNonNull(location) { locationPair ->
                                if (mapController.isReady) mapController.moveCameraTo(locationPair.first, locationPair.second)
                            }
                            // Google Play Services errors are resolved or lead to the leave
                            // dialog, and FakeLocation leads to the finish dialog. Other failures
                            // show a snackbar, using the failure's own message when it has one.
                            observeNonNull(failureLive) { failure ->
                                when (failure) {
                                    is Failure.ResolvableGooglePlayServicesError -> resolveGooglePlayServices(this@SelectLocationActivity, failure)
                                    is Failure.NoResolvableGooglePlayServicesError -> showLeaveDialog()
                                    is Failure.FakeLocation -> showFinishDialog()
                                    is Failure.FailureWithMessage -> showSnackbar(failure.msg, getString(R.string.snackbar_action))
                                    else -> showSnackbarWithRes(R.string.generic_error, R.string.snackbar_action)
                                }
                            }
                            observeNonNull(progressLive, StartActivityWithToastAction(this@SelectLocationActivity))
                            observeNonNull(sessionExpiredLive, StartActivityAction(this@SelectLocationActivity))
                            observeNonNull(houstonLive, StartActivityOnClickAction(this@SelectLocationActivity))
                        }
        bottomViewModel =
                ViewModelProvider(this, viewModelFactory.get()).get(DeliveryLocationViewModel::class.java).apply {
                    // Captured by the location observer below. It stays null when the extras could
                    // not be read.
                    var previousCity: String? = null
                    try {
                        // When either extra is missing, the thrown exception is caught and the
                        // defaults stay in place: previousCity and cityName stay unset, and isShop
                        // stays false without its extra. The flag is read first, since
                        // createIntent stores no merchant id when it is null.
                        isShop = (intent.extras?.getSerializable(Boolean::class.javaObjectType.name)
                                ?: throw IOException("${this@SelectLocationActivity::class.java.simpleName} needs a ${Boolean::class.javaObjectType.simpleName} to populate")) as Boolean
                        val merchantId = (intent.extras?.getSerializable(String::class.java.name)
                                ?: throw IOException("${this@SelectLocationActivity::class.java.simpleName} needs a ${String::class.java.simpleName} to populate")) as String
                        previousCity = merchantId
                        setCityName(merchantId)
                    } catch (e: Exception) {
                    }
                    // Passes the map's current center and zoom to the view model.
                    setMapSources(mapController.center, mapController.zoom)
                    observeNonNull(location) { newLocation ->
                        val event = savedLocation.value?.run {
                           LocationInfo(this)
                        } to LocationInfo(newLocation)
                        // With no merchant id read, the cart change-location event is used.
                        // Otherwise the select-location event is used.
                        val eventAnalytic = when {
                            previousCity.isNullOrEmpty() -> eventFactory.trackCartChangeLocation(event.first, event.second)
                            else -> eventFactory.trackSelectLocation(event.first, event.second)
                        }
                        eventAnalytic.let { analyticsService.get().setUserProperty(it) }
                        // Any emitted location ends the screen, right after the user property is
                        // set.
                        finish()
                    }
                    // The observed value is used as a BottomSheetBehavior state. Before hiding,
                    // expansion is re-allowed and dragging is turned off.
                    observeNonNull(cityId) { id ->
                        bottomSheetBar.post {
                            if (id == BottomSheetBehavior.STATE_HIDDEN) {
                                bottomSheetBehavior.isExpandable = true
                                bottomSheetBehavior.setDraggingEnabled(false)
                            }
                            changeBottomState(id!!)
                        }
                    }
                    // Passes each emitted value to changeBottomHeight as the sheet height.
                    observeNonNull(count) { bottomHeight ->
                        changeBottomHeight(bottomHeight!!)
                    }
                    observeNonNull(state) { state ->
                        changeBottomFragment(state)
                    }
                    // Toggles the sheet between collapsed and expanded. From any other state it
                    // collapses.
                    observeNonNull(refresh) {
                        val sheetFinalState = when (bottomSheetBehavior.state) {
                            BottomSheetBehavior.STATE_COLLAPSED -> BottomSheetBehavior.STATE_EXPANDED
                            BottomSheetBehavior.STATE_EXPANDED -> BottomSheetBehavior.STATE_COLLAPSED
                            else -> BottomSheetBehavior.STATE_COLLAPSED
                        }
                        changeBottomState(sheetFinalState)
                    }
                    // The too-far and outside-geofence failures are posted back as
                    // DeliveryAddressErrorState with the matching error type. All other failures
                    // go to showHostFailure.
                    observeNonNull(failureLive) { failure ->
                        when (failure) {
                            is Failure.TooFarFromRestaurant -> postState(
                                    SelectLocationState.DeliveryAddressErrorState(SelectLocationState.DeliveryAddressErrorState.ErrorType.TOO_FAR_FROM_RESTAURANT)
                            )
                            is Failure.OutsideGeofenceZone -> postState(
                                    SelectLocationState.DeliveryAddressErrorState(SelectLocationState.DeliveryAddressErrorState.ErrorType.OUTSIDE_GEOFENCE)
                            )
                            else -> showHostFailure(failure = failure)
                        }
                    }
                    observeNonNull(progressLive, StartActivityWithToastAction(this@SelectLocationActivity))
                    observeNonNull(sessionExpiredLive, StartActivityAction(this@SelectLocationActivity))
                    observeNonNull(houstonLive, StartActivityOnClickAction(this@SelectLocationActivity))
                }
    }

    private fun trackScreenView() {
        val eventName = if (isShop) "shop_change_location_screen" else "food_change_location_screen"
        analyticsService.get().setScreen(this, eventName, null)
    }

    /**
     * Only in the drag state does the marker fade back in. It is padded by the map's bottom
     * padding so it sits above the sheet.
     */
    private fun updateImagePadding() {
        val state = bottomViewModel.state.value
        if (state != null && state is SelectLocationState.SelectPlaceDragState) {
            ic_location_marker.fadeInAlpha()
            ic_location_marker.setPadding(0,0, 0, mapController.bottomPadding)
        }
    }

    private fun setupListeners() {
        ic_close.setThrottledClickListener {
            onBackPressed()
        }
        ic_gps.setThrottledClickListener {
            locationViewModel.refresh(true)
        }
        bottomSheetBehavior.addBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
            // BottomSheetBehavior reports offsets from -1 (hidden) through 0 (collapsed) to 1
            // (expanded). Map padding is only recomputed at or below collapsed, and the icon fade
            // only runs for draggable states.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                Logger2.appLogWriter.log("onSlide $slideOffset")
                if (slideOffset.isNaN()) return
                if (slideOffset <= 0f) updateMapPadding()
                if (slideOffset in 0f..1f && bottomViewModel.state.value?.isDraggable == true)
                    applySlideOffset(slideOffset)
                // Runs for every non-NaN offset, including negative ones while the sheet hides.
                bottomViewModel.setZoomLevel(slideOffset)
            }

            override fun onStateChanged(bottomSheet: View, state: Int) {
                Logger2.appLogWriter.log("onStateChanged $state")
                FirebaseCrashlytics.getInstance().log("onStateChanged $state")
                // The posted block runs after stateSubject.onNext below, so any
                // changeBottomFragment subscriber sees the collapse first.
                if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBar.post {
                        bottomSheetBehavior.setDraggingEnabled(true)
                        bottomSheetBehavior.isExpandable = false
                    }
                    hideKeyboard()
                }
                stateSubject.onNext(state)
            }
        })
    }

    /**
     * Marker alpha follows the offset, while the close and GPS buttons shrink by the reverse. For
     * example, an offset of 0.25 gives an alpha of 0.25 and a scale of 0.75. An offset of 1 hides
     * both buttons at scale 0.
     */
    private fun applySlideOffset(offset: Float) {
        ic_location_marker_parent.post {
            ic_location_marker_parent.alpha = offset
        }
        val reverseOffset = Math.abs(offset - 1)
        ic_close.post {
            ic_close.scaleX = reverseOffset
            ic_close.scaleY = reverseOffset
        }

        ic_gps.post {
            ic_gps.scaleX = reverseOffset
            ic_gps.scaleY = reverseOffset
        }
    }

    override fun onBackPressed() {
        // In SelectPlaceState an expanded sheet is collapsed rather than leaving, and a collapsed
        // one leaves. Any other view model state leaves. While the sheet is hidden, dragging or
        // settling, back does nothing.
        when (bottomSheetBehavior.state) {
            BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_COLLAPSED -> {
                when (bottomViewModel.state.value) {
                    is SelectLocationState.SelectPlaceState -> {
                        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) changeBottomState(
                                BottomSheetBehavior.STATE_COLLAPSED
                        ) else super.onBackPressed()
                    }
                    else -> {
                        super.onBackPressed()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must attach a BodaBottomSheetBehavior, or this cast throws.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetBar) as BodaBottomSheetBehavior<FrameLayout>
        setupListeners()
        setupViewModels()
        // Runs after setupViewModels, which sets isShop from the intent.
        trackScreenView()
    }

    override fun onDestroy() {
        // Drops a pending fragment swap so no transaction runs after the activity is destroyed.
        disposable?.dispose()
        super.onDestroy()
    }

}
