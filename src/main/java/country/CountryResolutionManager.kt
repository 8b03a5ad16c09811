package country

import com.gartara.domain.entity.configuration.CountryIso2AlphaCode
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * Holds one value of T for each country the app treats differently (texts, features, cards) and
 * hands out the one for a given country; a country with nothing registered resolves to nothing.
 * It also keeps the value of the country currently chosen, for screens that follow it.
 */
class CountryResolutionManager<T : Any> @Inject constructor() {

    private val values = mutableMapOf<CountryIso2AlphaCode, T>()
    private val current = BehaviorSubject.create<T>()

    fun register(country: CountryIso2AlphaCode, value: T) {
        values[country] = value
    }

    fun resolve(country: CountryIso2AlphaCode): Maybe<T> =
        Maybe.fromCallable<T> { values[country] }

    /** [countryCode] is an ISO 3166 alpha-2 code in any case, e.g. "ug". */
    fun resolve(countryCode: String): Maybe<T> =
        Maybe.fromCallable<T> { values.entries.firstOrNull { it.key.matches(countryCode) }?.value }

    /** Makes [country] the current one, with [value] registered for it. */
    fun updateCountry(country: CountryIso2AlphaCode, value: T) {
        register(country, value)
        current.onNext(value)
    }

    /** The value of the current country, now and whenever the country changes. */
    fun observe(): Observable<T> = current.hide()
}
