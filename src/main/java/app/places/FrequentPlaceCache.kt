/*
 * Holds one in-memory list of frequent places, tagged with the country it was saved for, and
 * replays it to subscribers. savePlaces replaces both values. observePlaces emits the list at most
 * once, and only on a country match. clear drops the list but not the country.
 */
package app.places

import com.gartara.domain.entity.place.FrequentPlace
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class FrequentPlaceCache {
    private var places: List<FrequentPlace>? = null
    /**
     * Keeps the last saved country; clear does not reset it.
     */
    private var countryCode = "ug"

    fun observePlaces(countryCode: String): Observable<List<FrequentPlace>> {
        // create defers the read to subscription time, so each subscriber sees the cache as it is
        // then.
        return Observable.create<List<FrequentPlace>> { emitCachedPlaces(countryCode, it) }
    }

    fun clear(): Completable {
        // fromAction is lazy, so nothing is cleared until the Completable is subscribed.
        return Completable.fromAction { places = null }
    }

    fun savePlaces(places: List<FrequentPlace>, countryCode: String) {
        this.places = places
        this.countryCode = countryCode
    }

    private fun emitCachedPlaces(requestedCountry: String, emitter: ObservableEmitter<List<FrequentPlace>>) {
        if (!emitter.isDisposed) {
            places?.let {
                // A null list, an empty list or another country's list gives a completion with no
                // items.
                if (it.isNotEmpty() && countryCode == requestedCountry) {
                    emitter.onNext(it)
                }
            }
            emitter.onComplete()
        }
    }
}
