/*
 * Loads frequent places for the configured country: the country/city lookup runs first and only
 * its ISO code drives the repository query.
 */
package domain.usecase.place

import app.repository.ConfigurationRepository2
import app.repository.PlaceRepository
import com.gartara.domain.entity.place.FrequentPlace
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class GetFrequentPlacesUseCase(
    private val placeRepository: PlaceRepository,
    private val configurationRepository: ConfigurationRepository2
) {

    fun getFrequentPlaces(params: Unit): Single<List<FrequentPlace>> {
        // subscribeOn covers the whole chain, so the configuration lookup also starts on the io
        // scheduler.
        return configurationRepository
            .getCountryCity()
            .map { it.countryIsoCode }
            .flatMap { countryIsoCode -> placeRepository.getFrequentPlaces(countryIsoCode) }
            .subscribeOn(Schedulers.io())
    }
}
