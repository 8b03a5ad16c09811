package app.repository

import com.gartara.domain.entity.place.FrequentPlace
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.place.PlaceDetails
import com.gartara.domain.entity.place.PlacePrediction
import com.gartara.domain.entity.ride.RideType
import io.reactivex.Completable
import io.reactivex.Single

interface PlaceRepository {

    /**
     * Convert a location like a dropped pin into a human readable address
     */
    fun geocodeLocation(latitude: Double, longitude: Double, countryCode: String, city: String, vehicleType: RideType, requestLocation: String?): Single<Location>

    /**
     * Gets Place details for a given place ID
     *
     * @param placeId The place ID
     * @param countryCode The country ISO code of the country
     * @return Single [PlaceDetails] containing the details for the place
     */
    fun getPlaceDetails(placeId: String, countryCode: String, city: String, vehicleType: RideType, requestLocation: String?): Single<PlaceDetails>

    /**
     * Gets places autocomplete options for a given query
     *
     * @param query The search term to be autocompleted
     * @param countryCode The country ISO code of the country in which to search
     * @param city The city in which to search
     * @return Single List<[PlacePrediction]> PlacePrediction contains the autocomplete options
     */
    fun autocomplete(query: String, countryCode: String, city: String): Single<List<PlacePrediction>>

    /**
     * Clears the places cache (if applicable)
     *
     * @return a Completable that emits completion when the places have been cleared
     */
    fun clearPlaces(): Completable

    /**
     * Frequent places are looked up per country code.
     */
    fun getFrequentPlaces(countryCode: String): Single<List<FrequentPlace>>
}
