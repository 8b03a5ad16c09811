/*
 * Persists the selected trip price estimate as JSON in a preference store, alongside a flag for
 * the send tutorial. Reads parse the stored string back with the shared Gson provider and report
 * read failures as Failure.NotInDatabase.
 */
package app.ride6

import app.prefs.GsonProviderHolder
import app.prefs.PreferenceStore
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.ride.TripSelectedPriceEstimate
import io.reactivex.Completable
import io.reactivex.Single
import java.io.EOFException
import java.io.IOException

class TripPriceEstimateCache(private val assistant: PreferenceStore) : GsonProviderHolder() {
    private companion object {
        const val TRIP_PRICE_ESTIMATE_DETAILS_KEY = "TRIP_PRICE_ESTIMATE_DETAILS_KEY"
        const val SEND_TUTORIAL_KEY = "SEND_TUTORIAL_KEY"
    }

    fun getTripPriceEstimate(): Single<TripSelectedPriceEstimate> = assistant.getStringSingle(TRIP_PRICE_ESTIMATE_DETAILS_KEY)
        .map {
            try {
                gsonProvider.get().fromJson(it, TripSelectedPriceEstimate::class.java)
            } catch (e: Exception) {
                // Read failures and missing entries are reported as NotInDatabase
                if (e is EOFException || e is IOException ||
                    e.message?.contains("NotInDatabase", ignoreCase = true) == true) {
                    // Callers can treat NotInDatabase as no saved estimate. Other errors, such as
                    // malformed JSON whose message does not name NotInDatabase, are rethrown
                    // unchanged.
                    throw Failure.NotInDatabase
                } else {
                    throw e
                }
            }
        }

    fun isTutorialSent(): Single<Boolean> = assistant.getBoolean(SEND_TUTORIAL_KEY)

    /**
     * Clearing goes through the store's clearAll rather than removing only the estimate key.
     */
    fun clearTripPriceEstimate(): Completable = assistant.clearAll()

    /**
     * The JSON written here is what getTripPriceEstimate parses back, so both must use
     * TripSelectedPriceEstimate.
     */
    fun saveTripPriceEstimate(dataHolder: TripSelectedPriceEstimate) = assistant.putString2(TRIP_PRICE_ESTIMATE_DETAILS_KEY, gsonProvider.get().toJson(dataHolder))

    fun markTutorialSent() = assistant.putBoolean2(SEND_TUTORIAL_KEY, true)
}
