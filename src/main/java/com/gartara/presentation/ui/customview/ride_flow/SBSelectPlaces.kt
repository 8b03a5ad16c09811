/*
 * Drives two pick-up and drop-off text fields as one search panel and tracks which of them is
 * being edited. The focus streams of both fields are paired and mapped to a RideStop. Callers read
 * that stage through getSbSelectPlacesState, and applySelectedState uses it to mark the right
 * field with an error. The show methods put both fields into the collapsed, pick-up or drop-off
 * arrangement. handleDragState feeds pick-up results from the location lookup and keeps the
 * errorCurrentLocation flag that showPickUp and showDropOff consult, while each field's icon
 * clicks and text changes are passed on unchanged.
 */
package com.gartara.presentation.ui.customview.ride_flow

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import app.booking.RidePlaceState
import app.R.id as IdRes
import app.R.layout as ResourceIds
import app.R.styleable as StyleableIds
import app.helpers.mapNonNull
import app.helpers.pairLiveData
import app.ride.RideStop
import app.rx.ValueObservable
import com.google.android.material.circularreveal.CircularRevealLinearLayout
import com.gartara.domain.entity.place.Location
import logging.Logger2 as Logger

class SBSelectPlaces(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    private val pickUpTextField: SBPickUpDropOffTextField by lazy {
        findViewById(IdRes.pickUpTextField)
    }

    private val dropOffTextField: SBPickUpDropOffTextField by lazy {
        findViewById(IdRes.dropOffTextField)
    }

    private val selectedPlacesLayout: CircularRevealLinearLayout by lazy {
        findViewById(IdRes.selectedPlacesLayout)
    }

    init {
        inflate(context, ResourceIds.viewSelectPlaces, this)

        if (attributeSet != null) {
            setUI(attributeSet)
        }
    }

    /**
     * Maps the two focus flags to a stage: (true, false) gives PICK_UP, (false, true) gives
     * DROP_OFF, and neither or both give COLLAPSED.
     */
    private object ModeMapper : Function1<Pair<Boolean, Boolean>, RideStop> {
        override fun invoke(pair: Pair<Boolean, Boolean>): RideStop =
            run {
                val (pickUpSearching, dropOffSearching) = pair
                when {
                    !pickUpSearching && !dropOffSearching -> RideStop.COLLAPSED
                    pickUpSearching && !dropOffSearching -> RideStop.PICK_UP
                    !pickUpSearching && dropOffSearching -> RideStop.DROP_OFF
                    else -> RideStop.COLLAPSED
                }
            }
    }

    /**
     * This is declared after the init block, so the lazily found fields already exist when this
     * initializer reads them; a field with no focus value yet counts as false.
     */
    private val sbSelectPlacesState: LiveData<RideStop> =
        pickUpTextField.textFiledFocus.pairLiveData(
                dropOffTextField.textFiledFocus
            ).mapNonNull { ModeMapper(Pair(it.first ?: false, it.second ?: false)) }

    /**
     * These are also initialized after inflation, so they hold each field's own stream objects.
     */
    val onClickPickUpIcon: LiveData<Unit?> = pickUpTextField.onClickIcon
    val onClickDropOffIcon: LiveData<Unit?> = dropOffTextField.onClickIcon

    val pickUpTextChanges: ValueObservable<CharSequence> = pickUpTextField.textChanges
    val dropOffTextChanges: ValueObservable<CharSequence> = dropOffTextField.textChanges

    /**
     * Set to true when the location lookup fails and to false when it returns a place; it stays
     * false until handleDragState sees either result.
     */
    private var errorCurrentLocation = false

    fun showCollapsed(pickUpAddress: String?, dropOffAddress: String?) {
        Logger.log("TEST_PICKUP_DROPOFF AS_COLLAPSED")
        pickUpTextField.setLocationAddress(pickUpAddress.orEmpty())
        pickUpTextField.setSecondaryState()
        pickUpTextField.setLoading(false)
        dropOffTextField.setLocationAddress(dropOffAddress.orEmpty())
        dropOffTextField.setDisabledState()
        dropOffTextField.setLoading(false)
    }

    fun showDropOff(lastPickUpAddress: String?, lastDropOffAddress: String?, isSearching: Boolean?) {
        Logger.log("TEST_PICKUP_DROPOFF AS_DROPOFF $isSearching $lastPickUpAddress $lastDropOffAddress")

        // Worked example: after a PlaceError with an empty or blank pick-up address, the pick-up
        // field is disabled; with any address, or with no earlier error, it gets primary and then
        // secondary state.
        val isMissingCurrentAddress = errorCurrentLocation && lastPickUpAddress.isNullOrBlank()

        if (isMissingCurrentAddress) {
            pickUpTextField.setDisabledState()
        } else {
            pickUpTextField.setPrimaryState()
            pickUpTextField.setSecondaryState()
        }

        pickUpTextField.setLoading(false)
        pickUpTextField.setLocationAddress(lastPickUpAddress.orEmpty())

        dropOffTextField.setFocusState()

        // True and false only set loading; null leaves loading as it is and clears the drop-off
        // address instead.
        when (isSearching) {
            true -> dropOffTextField.setLoading(isSearching)
            false -> dropOffTextField.setLoading(isSearching)
            null -> dropOffTextField.setLocationAddress("")
        }
    }

    fun showPickUp(lastPickUpAddress: String?, lastDropOffAddress: String?, isSearching: Boolean?) {
        Logger.log("TEST_PICKUP_DROPOFF AS_PICKUP $isSearching $lastPickUpAddress $lastDropOffAddress")

        pickUpTextField.setFocusState()

        // This is the same split as in showDropOff, applied here to the pick-up field.
        when (isSearching) {
            true -> pickUpTextField.setLoading(isSearching)
            false -> pickUpTextField.setLoading(isSearching)
            null -> pickUpTextField.setLocationAddress("")
        }

        // An empty pick-up becomes primary only when there was no location error; after an error
        // it keeps the error state that the failed location lookup set.
        if (lastPickUpAddress.isNullOrBlank() && !errorCurrentLocation) {
            pickUpTextField.setPrimaryState()
        }

        dropOffTextField.setSecondaryState()
        dropOffTextField.setLoading(false)
        dropOffTextField.setLocationAddress(lastDropOffAddress.orEmpty())

        // An empty drop-off, already given secondary state above, is then also given primary
        // state.
        if (lastDropOffAddress.isNullOrBlank()) {
            dropOffTextField.setPrimaryState()
        }
    }

    fun resetDropOffField() {
        dropOffTextField.resetOnClickIcon()
    }

    fun resetPickUpField() {
        pickUpTextField.resetOnClickIcon()
    }

    fun getErrorCurrentLocation(): Boolean = errorCurrentLocation

    /**
     * NoSelection shows loading, PlaceSelected fills the address and clears the error flag before
     * passing the location on, and PlaceError stops loading and shows the field's error, for the
     * user to type a pick-up.
     */
    fun handleDragState(state: RidePlaceState, onLocation: (Location) -> Unit) {
        Logger.log("TEST_PICKUP_DROPOFF CURRENT_LOCATION_SET DRAG_STATE: $state")
        when (state) {
            is RidePlaceState.NoSelection -> {
                pickUpTextField.setLoading(true)
            }

            is RidePlaceState.PlaceSelected -> {
                pickUpTextField.setLoading(false)
                pickUpTextField.setLocationAddress(state.location.address)
                errorCurrentLocation = false
                onLocation(state.location)
            }

            is RidePlaceState.PlaceError -> {
                pickUpTextField.setLoading(false)
                pickUpTextField.setErrorState()
                errorCurrentLocation = true
            }
        }
    }

    fun applySelectedState() {
        // Reads the current stage: PICK_UP and COLLAPSED mark the pick-up field, DROP_OFF marks
        // the drop-off field, and a null value or any other stage marks nothing.
        when(sbSelectPlacesState.value) {
            RideStop.PICK_UP, RideStop.COLLAPSED ->  pickUpTextField.setErrorState()
            RideStop.DROP_OFF ->  dropOffTextField.setErrorState()
            else ->  Unit
        }
    }

    fun getDropOffText(): String {
        return dropOffTextField.textValue
    }

    fun getPickUpText(): String {
        return pickUpTextField.textValue
    }

    fun getSbSelectPlacesState(): LiveData<RideStop> = sbSelectPlacesState

    fun setUI(attrs: AttributeSet) {
        val customView = context.obtainStyledAttributes(attrs, StyleableIds.selectPlaces)
        val mode = customView.getInt(StyleableIds.selectPlaces_mode, 0)

        // The mode attribute defaults to 0, and the stage it maps to is shown with empty addresses
        // and, for the two search stages, with loading off.
        when(RideStop.fromIndex(mode)) {
            RideStop.COLLAPSED -> showCollapsed("", "")
            RideStop.PICK_UP ->  showPickUp("", "", false)
            RideStop.DROP_OFF ->  showDropOff("", "", false)
            else -> Unit
        }
        customView.recycle()
    }
}
