/*
 * Keeps a single float, the far pick-up distance, in PreferenceStore under one key. Observers get
 * 0 while nothing is stored, and clearing delegates to the store's clearAll.
 */
package app.configuration2

import app.prefs.GsonProviderHolder
import app.prefs.PreferenceStore
import io.reactivex.Observable

class FarPickUpDistanceStorage(private val assistant: PreferenceStore) : GsonProviderHolder() {

    fun setFarPickUpDistance(distance: Float) {
        assistant.putFloat2(FAR_PICK_UP_LOCATION_DISTANCE_KEY, distance)
    }

    fun observeFarPickUpDistance(): Observable<Float> =
        assistant.observeFloat(FAR_PICK_UP_LOCATION_DISTANCE_KEY, 0f)

    fun clearFarPickUpDistance() = assistant.clearAll()

    companion object {
        private const val FAR_PICK_UP_LOCATION_DISTANCE_KEY = "FAR_PICK_UP_LOCATION_DISTANCE_KEY"

    }
}
