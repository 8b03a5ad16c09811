/*
 * Wraps the remote place calls for autocomplete, reverse geocoding, place details and frequent
 * places in RxJava Singles. Cities are lowercased before sending. The modifyWithDefaults and
 * modifyListWithDefaults helpers from BaseRemoteDataSource turn responses into results or
 * Failures, and geocode and fetchPlaceDetails pass their own status-code mapping to them.
 */
package app.places

import android.content.res.Resources
import com.gartara.data.repository.place.data.PlaceApi
import com.gartara.data.repository.trips.data.TripsRequestAPI
import com.gartara.data.repository.user.data.UserApi
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.place.FrequentPlace
import com.gartara.domain.entity.place.Location
import com.gartara.domain.entity.place.PlaceDetails
import com.gartara.domain.entity.place.PlacePrediction
import app.di.injection.BaseRemoteDataSource
import io.reactivex.Single
import app.R.string as StringResources
import java.util.Locale

/**
 * Repository responsible for place use cases.
 */
class PlaceRepository(
    private val placeApi: PlaceApi,
    private val userApi: UserApi,
    private val tripsRequestApi: TripsRequestAPI
) : BaseRemoteDataSource() {

    /**
     * Search autocomplete predictions for the given country code and city
     */
    fun searchPredictions(query: String, countryCode: String, city: String): Single<List<PlacePrediction>> {
        // Locale.ROOT keeps lowercasing the same on every device locale; under a Turkish locale,
        // for example, "I" would otherwise become a dotless i.
        return placeApi.autocomplete(query, countryCode, city.toLowerCase(Locale.ROOT))
                .modifyListWithDefaults()
    }

    /**
     * Geocode given coordinates point and vehicle type; a 400 or 422 response
     * is reported as an out of delivery area failure
     */
    fun geocode(
        latitude: Double,
        longitude: Double,
        countryCode: String,
        city: String,
        vehicleType: String,
        requestLocation: String?
    ): Single<Location> {
        // Maps an HTTP status to a Failure. Any code other than 400 or 422 becomes a generic error
        // whose message is read from string resources.
        val error: (Int) -> Failure = {
            when (it) {
                400, 422 -> Failure.OutOfDeliveryArea()
                else -> Failure.Error(resourcesProvider.get().getString(StringResources.genericError))
            }
        }

        // The request is sent with named arguments, so a change in the API's parameter order does
        // not shift values.
        return placeApi.geocoder(
                lat = latitude,
                lng = longitude,
                countryCode = countryCode,
                city = city.toLowerCase(Locale.ROOT),
                vehicleType = vehicleType,
                requestLocation = requestLocation
        )
                .modifyListWithDefaults(error = error).map {
                    // An empty result list fails the Single with a generic error instead of
                    // emitting nothing. Otherwise only the first location is used and the rest are
                    // dropped.
                    if (it.isEmpty())
                        throw Failure.Error(resourcesProvider.get().getString(StringResources.genericError))
                    else it.first()
                }
    }

    /**
     * Get list of frequently visited places/locations
     *
     */
    fun getFrequentPlaces(countryCode: String): Single<List<FrequentPlace>> {
        // Frequent places come from the trips API rather than the place API and are filtered by
        // country only, with no city.
        return tripsRequestApi.getFrequentPlaces(countryCode)
                .modifyWithDefaults()
    }

    /**
     * Fetch place details based on placeId
     */
    fun fetchPlaceDetails(
        placeId: String,
        countryCode: String,
        city: String,
        vehicleType: String,
        requestLocation: String?
    ): Single<PlaceDetails> {

        // Only status 400 gets a specific failure; every other code goes through unknownError.
        val error: (Int) -> Failure = {
            when (it) {
                // NotAvailableForPickUp is used as a single instance, while OutOfDeliveryArea
                // above is constructed on each call.
                400 -> Failure.NotAvailableForPickUp
                else -> unknownError()
            }
        }

        // These arguments are positional, so they must stay in the order of getPlaceDetails'
        // parameters.
        return placeApi.getPlaceDetails(
                placeId,
                countryCode,
                city.toLowerCase(Locale.ROOT),
                vehicleType,
                requestLocation
        ).modifyWithDefaults(error = error)
    }
}
