/*
 * Looks up a Location for a latitude/longitude. The configured country and city are fetched first,
 * then passed to the place repository together with the coordinates, vehicle type and direction.
 */
package domain.usecase.place

import app.repository.ConfigurationRepository2
import app.repository.PlaceRepository
import com.gartara.domain.entity.place.Location
import io.reactivex.Single

class GetLocationUseCase(
    private val placeRepository: PlaceRepository,
    private val configurationRepository: ConfigurationRepository2
) {
    fun getLocation(params: GetLocationFromLatLngParams): Single<Location> {
        // No scheduler is set here, unlike GetCountryCityUseCase, so the chain runs wherever the
        // caller subscribes it.
        return configurationRepository
            .getCountryCity()
            .flatMap { city ->
                placeRepository.geocodeLocation(
                    params.latitude,
                    params.longitude,
                    city.countryIsoCode,
                    city.cityName,
                    params.vehicleType,
                    params.direction
                )
            }
    }
}
