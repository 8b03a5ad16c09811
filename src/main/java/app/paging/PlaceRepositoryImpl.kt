/*
 * Serves place lookups for ride requests. Autocomplete, place details and geocoding pass straight
 * through to the remote source, with RideType reduced to its vehicleType value. Frequent places
 * are fetched remote-first. A non-empty remote list is saved into the frequent-place cache for
 * that country and then emitted. If anything in that chain fails, the first cached emission for
 * the country is returned instead. clearPlaces touches only the cache and never the remote source.
 */
package app.paging

import app.places.FrequentPlaceCache
import app.places.PlaceRepository as PlaceRemoteDataSource
import app.repository.PlaceRepository
import com.gartara.domain.entity.place.FrequentPlace
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.place.PlaceDetails
import com.gartara.domain.entity.place.PlacePrediction
import com.gartara.domain.entity.ride.RideType
import io.reactivex.Completable
import io.reactivex.Single

class PlaceRepositoryImpl(
    private val remoteDataSource: PlaceRemoteDataSource,
    private val cacheDataSource: FrequentPlaceCache
) : PlaceRepository {

    override fun clearPlaces(): Completable {
        return cacheDataSource.clear()
    }

    override fun autocomplete(
        query: String,
        countryCode: String,
        city: String
    ): Single<List<PlacePrediction>> =
        remoteDataSource.searchPredictions(query, countryCode, city)

    override fun getPlaceDetails(
        placeId: String,
        countryCode: String,
        city: String,
        vehicleType: RideType,
        requestLocation: String?
    ): Single<PlaceDetails> = remoteDataSource.fetchPlaceDetails(
        placeId, countryCode, city, vehicleType.vehicleType, requestLocation
    )

    // Falls back to the cached places when the remote request fails.
    override fun getFrequentPlaces(
        countryCode: String
    ): Single<List<FrequentPlace>> {
        // The flatMap sits before onErrorResumeNext, so an exception thrown while saving is also
        // replaced by the cached list, not only a failed remote call.
        return remoteDataSource.getFrequentPlaces(countryCode)
            .flatMap { list -> cacheFetchedPlaces(countryCode, list) }
            .onErrorResumeNext { e: Throwable -> loadCachedPlaces(countryCode, e) }
    }

    override fun geocodeLocation(
        latitude: Double,
        longitude: Double,
        countryCode: String,
        city: String,
        vehicleType: RideType,
        requestLocation: String?
    ): Single<Location> = remoteDataSource.geocode(
        latitude, longitude, countryCode, city, vehicleType.vehicleType, requestLocation
    )

    private fun cacheFetchedPlaces(
        countryCode: String,
        list: List<FrequentPlace>
    ): Single<List<FrequentPlace>> = Single.just(list.apply {
        // An empty remote result is still emitted to the caller, but savePlaces is not called for
        // it, so the cache keeps whatever it held before.
        if (isNotEmpty()) {
            cacheDataSource.savePlaces(this, countryCode)
        }
    })

    /**
     * Uses only the first emission of the cache stream. If the stream completes without emitting
     * anything, singleOrError fails with NoSuchElementException.
     */
    private fun loadCachedPlaces(
        countryCode: String,
        e: Throwable
    ): Single<List<FrequentPlace>> = cacheDataSource.observePlaces(countryCode)
        .take(1)
        .singleOrError()

}
