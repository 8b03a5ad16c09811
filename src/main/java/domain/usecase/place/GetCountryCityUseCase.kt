/*
 * Resolves the country and city for a coordinate pair through CountryCityLocator, subscribing on
 * the io scheduler so the lookup runs off the caller's thread.
 */
package domain.usecase.place

import app.repository.CountryCityLocator
import com.gartara.domain.entity.place.CountryCity
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class GetCountryCityUseCase(
    private val placeProvider: CountryCityLocator
) {

    fun getCountryCity(params: Coordinates): Single<CountryCity> {
        return placeProvider
            .getCountryCityByLocation(params.latitude, params.longitude)
            .subscribeOn(Schedulers.io())
    }
}
