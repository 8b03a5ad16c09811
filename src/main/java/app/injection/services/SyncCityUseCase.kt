/*
 * Loads the current country/city, then fetches distance settings for its city id and discards
 * them, so callers learn only success or failure.
 */
package app.injection.services

import app.repository.ConfigurationRepository2
import com.gartara.domain.entity.configuration.CountryCity
import io.reactivex.Completable

class SyncCityUseCase(private val configurationRepository: ConfigurationRepository2) {
    fun execute(params: Unit): Completable {
        return configurationRepository.getCountryCity()
            .flatMap { city: CountryCity -> configurationRepository.getDistanceSettings(city.cityId) }
            .ignoreElement()
    }
}
