/*
 * Gets place predictions for a search string within the configured country and city: that lookup
 * runs first, and its ISO code and city name then feed the autocomplete call.
 */
package domain.usecase.place

import app.repository.ConfigurationRepository2
import app.repository.PlaceRepository
import com.gartara.domain.entity.place.PlacePrediction
import io.reactivex.Single

class AutocompletePlacesUseCase(
    private val configurationRepository: ConfigurationRepository2,
    private val placeRepository: PlaceRepository
) {
    fun getPredictions(params: String): Single<List<PlacePrediction>> {
        return configurationRepository.getCountryCity()
            .flatMap { city ->
                placeRepository.autocomplete(params, city.countryIsoCode, city.cityName)
            }
    }

}
