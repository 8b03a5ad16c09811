/*
 * Keeps one mutable PlaceSelectState that starts as an unready DataLoading. It has no suggested
 * places and a NoSelection drag state. Callers change it only through the setters, and isLoading
 * reads it without changing it.
 */
package com.gartara.presentation.ui.services.ride.fragments.selectplace

import app.booking.RidePlaceState
import com.gartara.domain.entity.place.Location
import logging.Logger2
import app.domain.ride.StopType

/**
 * Holds the current [PlaceSelectState].
 *
 * Each setter applies one transition of [PlaceSelectState] inside [updateState]
 * and passes every non-null result to [process].
 */
internal class SelectPlaceStore(
    initPickUp: Location?,
    initDropOff: Location?,
    private val process: (PlaceSelectState) -> Unit,
) {

    /**
     * Starting with NoSelection means setDragState must run, with an idle drag state or a known
     * pick-up, before any mode can be entered.
     */
    private var state: PlaceSelectState = PlaceSelectState.DataLoading(
        initPickUp = initPickUp,
        initDropOff = initDropOff,
        suggestedPlacesLoaded = false,
        dragState = RidePlaceState.NoSelection.instance,
    )

    private fun updateState(transform: (PlaceSelectState) -> PlaceSelectState?) {
        // The transform runs here for the log and again below, so it must have no side effects.
        Logger2.log("TEST_PICKUP_DROPOFF RIDE_SELECT_ACTION UPDATE VALUE:$state UPDATED_VALUE:${transform(state)}")
        // A null result leaves the state unchanged and skips process.
        val next = transform(state) ?: return
        state = next
        process(next)
    }

    fun setIdle()                         = updateState { it.toIdle() }
    fun setDropOff()                      = updateState { it.toDropOff() }
    fun setPickUp()                       = updateState { it.toPickUp() }
    fun setLoading(loading: Boolean)      = updateState { it.withLoading(loading) }
    /**
     * Returns false only while the state is a DataLoading that is not ready; a ready DataLoading
     * or any other state gives true.
     */
    fun isLoading(): Boolean              = (state as? PlaceSelectState.DataLoading)?.isReadyToContinue() != false
    fun setMode(newMode: StopType)          = updateState { it.withMode(newMode) }
    fun setDragState(dragState: RidePlaceState?) = updateState { it.withDragState(dragState) }
    fun setSuggestedPlacesLoaded()        = updateState { it.withSuggestedPlacesLoaded() }
}
