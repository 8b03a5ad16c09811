/*
 * Reverse-geocodes coordinates into a CountryCity through Android's Geocoder, wrapped in a Single.
 * The blocking getFromLocation call runs inside Single.create, so it executes on whichever
 * scheduler the subscription runs on. A thrown exception becomes a geocoderError failure, and an
 * empty or null result becomes addressNotFoundError. Only one address is asked for, and its
 * country code and locality are emitted.
 */
package app.location3

import android.content.res.Resources
import android.location.Geocoder
import app.repository.CountryCityLocator
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.place.CountryCity
import io.reactivex.Single
import io.reactivex.SingleEmitter
import app.R.string as StringResources

class GeocoderLocationSource(
    private val geocoder: Geocoder,
    private val resources: Resources
) : CountryCityLocator {

    /**
     * Asks the Geocoder for at most one address.
     */
    private val maxResults = 1

    override fun getCountryCityByLocation(
        latitude: Double,
        longitude: Double
    ): Single<CountryCity> {
        return Single
                .create { emitter -> lookupCountryCity(this, latitude, longitude, emitter) }
    }

    companion object {

        private fun lookupCountryCity(
            source: GeocoderLocationSource,
            latitude: Double,
            longitude: Double,
            emitter: SingleEmitter<CountryCity>
        ) {
            runCatching {
                // A null list is folded into an empty one so it reaches the not-found branch
                // rather than the exception branch.
                source.geocoder.getFromLocation(latitude, longitude, source.maxResults) ?: emptyList()
            }
                    .onFailure { _ ->
                        val err = source.resources.getString(StringResources.geocoderError)
                        // The exception's details are discarded; subscribers only get the
                        // localized message.
                        if (!emitter.isDisposed) {
                            emitter.tryOnError(Failure.Error(err))
                        }
                    }
                    .onSuccess { addresses ->
                        if (addresses.isEmpty()) {
                            val err = source.resources.getString(StringResources.addressNotFoundError)
                            if (!emitter.isDisposed) {
                                emitter.tryOnError(Failure.Error(err))
                            }
                        } else {
                            // With maxResults of 1 the list holds at most one address, so first()
                            // is the only match.
                            addresses.map { CountryCity(it.countryCode, it.locality) }
                                    .also {
                                        if (!emitter.isDisposed) {
                                            emitter.onSuccess(it.first())
                                        }
                                    }
                        }
                    }
        }
    }
}
