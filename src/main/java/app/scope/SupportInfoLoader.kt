/*
 * Loads support info for a country, either from the ISO code the caller gives or, when that code
 * is empty, from the country found by geocoding one high-priority GPS fix. Both paths end in the
 * same repository lookup by country code.
 */
package app.scope

import app.location.GpsLocationFetcher
import app.location.LocationPriority
import app.repository.SupportInfoRepository
import com.gartara.domain.entity.android.GpsLocation
import com.gartara.domain.entity.place.CountryCity
import com.gartara.domain.entity.supportinfo.SupportInfoData
import domain.usecase.place.Coordinates
import domain.usecase.place.GetCountryCityUseCase
import io.reactivex.Single

private typealias SupportInfo = Single<SupportInfoData>

class SupportInfoLoader(
    private val supportInfoRepository: SupportInfoRepository,
    private val getLocationRefreshesUseCase: GpsLocationFetcher,
    private val getCountryCityFromGeocoderUseCase: GetCountryCityUseCase,
) {

    fun getSupportInfo(params: SupportInfoParams): Single<SupportInfoData> {
        // Any non-empty code, even an unknown one, skips the location and geocoding steps
        // entirely.
        val supportInfo: SupportInfo =
            if (params.countryISOCode.isNotEmpty()) {
                supportInfoRepository.getSupportInfo(params.countryISOCode)
            } else {
                // take(1) followed by firstOrError turns the location stream into a Single of the
                // first fix. If the stream ends without emitting, the Single fails with
                // NoSuchElementException before any geocoding.
                getLocationRefreshesUseCase.getLocation(LocationPriority.HIGH)
                    .take(1)
                    .firstOrError()
                    .flatMap(::geocodeLocation)
                    .flatMap(::fetchSupportInfo)
            }

        return supportInfo
    }

    private fun geocodeLocation(location: GpsLocation): Single<CountryCity> {
        val coordinates = Coordinates(location.latitude, location.longitude)
        return getCountryCityFromGeocoderUseCase.getCountryCity(coordinates)
    }

    private fun fetchSupportInfo(country: CountryCity): SupportInfo {
        return supportInfoRepository.getSupportInfo(country.countryCode)
    }
}
