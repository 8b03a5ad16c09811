/*
 * Reads and writes ride tutorial flags and a pending trip request through PreferenceStore, each
 * under its own fixed key. Reads return Single, while the seen-markers and the pending-request
 * write return nothing, and clearAllData delegates to the store's clearAll.
 */
package app.ride4

import app.prefs.GsonProviderHolder
import app.prefs.PreferenceStore
import io.reactivex.Completable
import io.reactivex.Single

class RideTutorialStore(
    private val assistant: PreferenceStore
) : GsonProviderHolder() {

  companion object {
    private const val PLUS_RIDE_TUTORIAL_KEY = "PLUS_RIDE_TUTORIAL_KEY"
    private const val RIDE_TUTORIAL_KEY = "RIDE_TUTORIAL_KEY"
    private const val PENDING_TRIP_REQUEST_KEY = "PENDING_TRIP_REQUEST_KEY"
  }

  fun clearAllData(): Completable = assistant.clearAll()

  fun isPlusRideTutorialShown(): Single<Boolean> = assistant.getBoolean(PLUS_RIDE_TUTORIAL_KEY)
  fun isRideTutorialShown(): Single<Boolean> = assistant.getBoolean(RIDE_TUTORIAL_KEY)
  fun savePendingTripRequest(pendingTripRequest: String) { assistant.putString2(PENDING_TRIP_REQUEST_KEY, pendingTripRequest) }
  fun markPlusRideTutorialSeen() { assistant.putBoolean2(PLUS_RIDE_TUTORIAL_KEY, true) }
  fun markRideTutorialSeen() { assistant.putBoolean2(RIDE_TUTORIAL_KEY, true) }
  /**
   * Removes the saved pending trip request stored under PENDING_TRIP_REQUEST_KEY.
   */
  fun clearRideSelection() { assistant.remove2(PENDING_TRIP_REQUEST_KEY) }
}
