/*
 * Models three ride place states: nothing selected (one shared instance), a location with a flag
 * to move the map, or an error carrying a retry callback.
 */
package app.booking

import com.gartara.domain.entity.place.Location

sealed class RidePlaceState {

    class NoSelection private constructor() : RidePlaceState() {
        companion object {
            val instance = NoSelection()
        }
    }

    class PlaceSelected(
        val location: Location,
        val moveMap: Boolean = false
    ) : RidePlaceState()

    class PlaceError(
        val msg: String,
        val isAddressNotFound: Boolean,
        val retryAction: () -> Unit
    ) : RidePlaceState()
}
