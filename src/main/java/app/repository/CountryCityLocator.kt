package app.repository

import com.gartara.domain.entity.place.CountryCity
import io.reactivex.Single

interface CountryCityLocator {

    /**
     * Looks up the country and city for a location.
     * @param latitude - latitude of the location
     * @param longitude - longitude of the location
     */
    fun getCountryCityByLocation(
        latitude: Double,
        longitude: Double
    ): Single<CountryCity>
}
