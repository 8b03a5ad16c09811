package country

import com.gartara.domain.entity.configuration.CountryIso2AlphaCode
import app.repository.ConfigurationRepository2
import io.reactivex.Maybe
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Holds one value of T for each country the app treats differently (texts, features, cards) and
 * hands out the one for a given country; a country with nothing registered resolves to nothing.
 * It also hands out the value of the user's own country (the stored one), for screens that follow it.
 */
class CountryResolutionManager<T : Any> @Inject constructor(
    private val configurationRepository: ConfigurationRepository2
) {

    private val values = mutableMapOf<CountryIso2AlphaCode, T>()

    fun register(country: CountryIso2AlphaCode, value: T) {
        values[country] = value
    }

    fun resolve(country: CountryIso2AlphaCode): Maybe<T> =
        Maybe.fromCallable<T> { values[country] }

    /** [countryCode] is an ISO 3166 alpha-2 code in any case, e.g. "ug". */
    fun resolve(countryCode: String): Maybe<T> =
        Maybe.fromCallable<T> { values.entries.firstOrNull { it.key.matches(countryCode) }?.value }

    /** Registers [value] for [country], in place of any value registered for it before. */
    fun updateCountry(country: CountryIso2AlphaCode, value: T) = register(country, value)

    /** The value of the stored country; nothing while no country is stored or none is registered for it. */
    fun observe(): Observable<T> = configurationRepository.getCountryCity().toMaybe().onErrorComplete()
        .flatMap { resolve(it.countryIsoCode) }.toObservable()

    /** The value of the stored country, or [fallback]'s while no country is stored or none is registered for it. */
    fun resolveStored(fallback: CountryIso2AlphaCode): Maybe<T> = observe().firstElement().switchIfEmpty(resolve(fallback))
}
