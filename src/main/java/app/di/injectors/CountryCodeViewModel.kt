/*
 * Exposes the country ISO code from the configuration repository as LiveData. The subscription
 * starts when the view model is built, and results are delivered on the main thread into a private
 * MutableLiveData. An error hands handleFailure a retry that subscribes again.
 */
package app.di.injectors

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.repository.ConfigurationRepository2
import com.gartara.domain.entity.configuration.CountryCity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

class CountryCodeViewModel constructor(
    private val configurationRepository: ConfigurationRepository2
) : BaseViewModel2() {
    private val countryIsoCode = MutableLiveData<String>()
    val countryIsoCodeLiveData: LiveData<String> = countryIsoCode

    private fun subscribeToCountry() {
        configurationRepository.getCountryCity()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onCountryLoaded(it) },
                { onCountryError(it) }
            )
            .addTo(disposables)
    }

    /**
     * This block runs after countryIsoCode is initialized, because Kotlin runs property
     * initializers and init blocks in declaration order.
     */
    init {
        subscribeToCountry()
    }

    private fun onCountryLoaded(city: CountryCity) {
        countryIsoCode.value = city.countryIsoCode
    }

    private fun onCountryError(e: Throwable) {
        handleFailure(e) { subscribeToCountry() }
    }
}
