/*
 * Models the place-selection flow as a sealed state: DataLoading while initial data arrives, then
 * Idle, PickUp or DropOff. Each transition returns a new state, or null when it is not allowed
 * from the current one, so a caller can drop it. DataLoading can be left only once suggested
 * places are loaded and no drag is active. withMode chooses the first mode, withDragState and
 * withSuggestedPlacesLoaded update DataLoading, and withLoading updates the searching flag of
 * PickUp or DropOff.
 */
package com.gartara.presentation.ui.services.ride.fragments.selectplace

import app.booking.RidePlaceState
import com.gartara.domain.entity.place.Location
import app.domain.ride.StopType

internal sealed interface PlaceSelectState {

    object Idle : PlaceSelectState

    /** Drop-off is being selected. [isSearching] follows the loading flag. */
    data class DropOff(val isSearching: Boolean?) : PlaceSelectState

    /** Pick-up is being selected. [isSearching] follows the loading flag. */
    data class PickUp(val isSearching: Boolean?) : PlaceSelectState

    /**
     * Initial data collection before a mode is chosen.
     *
     * [dragIdle] is true when no drag is active (null, [RidePlaceState.PlaceSelected]
     * or [RidePlaceState.PlaceError]).
     */
    data class DataLoading(
        val initPickUp: Location?,
        val initDropOff: Location?,
        val suggestedPlacesLoaded: Boolean,
        val dragState: RidePlaceState?,
    ) : PlaceSelectState {
        /**
         * Any other drag state blocks continuing; for example, RidePlaceState.NoSelection.instance
         * is not idle, so a DataLoading holding it stays unready even after suggested places load.
         */
        private val dragIdle: Boolean = dragState == null ||
            dragState is RidePlaceState.PlaceSelected ||
            dragState is RidePlaceState.PlaceError

        fun isReadyToContinue(): Boolean = suggestedPlacesLoaded && dragIdle
    }

    // ── Transitions ──────────────────────────────────────────────────────

    fun withLoading(isLoading: Boolean): PlaceSelectState? = when (this) {
        is PickUp -> copy(isSearching = isLoading)
        is DropOff -> copy(isSearching = isLoading)
        else -> null
    }

    /**
     * Example: from a ready DataLoading, PICK_UP always gives PickUp, while DROP_OFF gives DropOff
     * only when initDropOff is set and otherwise falls back to Idle, as does any other mode.
     */
    fun withMode(newMode: StopType): PlaceSelectState? {
        if (this !is DataLoading || !isReadyToContinue()) return null
        return when {
            newMode == StopType.PICK_UP -> toPickUp()
            newMode == StopType.DROP_OFF && initDropOff != null -> toDropOff()
            else -> toIdle()
        }
    }

    /**
     * Only changes [DataLoading]: keeps the new [DataLoading.dragState] while no
     * initial pick-up is set, otherwise clears it.
     */
    fun withDragState(dragState: RidePlaceState?): DataLoading? {
        val state = this as? DataLoading ?: return null
        // Clearing to null when a pick-up is known makes the drag count as idle, so only the
        // suggested places flag still gates continuing.
        return if (state.initPickUp == null) {
            state.copy(dragState = dragState)
        } else {
            state.copy(dragState = null)
        }
    }

    fun withSuggestedPlacesLoaded(): DataLoading? {
        val state = this as? DataLoading ?: return null
        return DataLoading(
            initPickUp = state.initPickUp,
            initDropOff = state.initDropOff,
            suggestedPlacesLoaded = true,
            dragState = state.dragState,
        )
    }

    /**
     * Idle to Idle returns null, so a repeated request causes no new state.
     */
    fun toIdle(): Idle? = when (this) {
        is DataLoading -> if (isReadyToContinue()) Idle else null
        is PickUp, is DropOff -> Idle
        else -> null
    }

    /**
     * DropOff to DropOff returns null, so a repeated request keeps the current isSearching value.
     */
    fun toDropOff(): DropOff? = when (this) {
        is DataLoading -> if (isReadyToContinue()) DropOff(isSearching = null) else null
        is Idle, is PickUp -> DropOff(isSearching = null)
        else -> null
    }

    fun toPickUp(): PickUp? = when (this) {
        is DataLoading -> if (isReadyToContinue()) PickUp(isSearching = null) else null
        is Idle, is DropOff -> PickUp(isSearching = null)
        else -> null
    }
}
