/*
 * Fetches details for one place id within the configured country and city. These are looked up
 * first and then passed to the repository with the ride type and direction.
 */
package domain.usecase.place

import app.repository.ConfigurationRepository2
import app.repository.PlaceRepository
import com.gartara.domain.entity.place.PlaceDetails
import io.reactivex.Single

class GetPlaceDetailsUseCase(
    private val placeRepository: PlaceRepository,
    private val configurationRepository: ConfigurationRepository2
) {
    fun getPlaceDetails(params: PlaceDetailsParams): Single<PlaceDetails> {
        // If the country/city lookup fails, the details call never runs and that error is emitted
        // instead.
        return configurationRepository
            .getCountryCity()
            .flatMap { city ->
                placeRepository.getPlaceDetails(
                    params.placeId,
                    city.countryIsoCode,
                    city.cityName,
                    params.rideType,
                    params.direction
                )
            }
    }
}
