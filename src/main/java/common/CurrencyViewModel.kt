/*
 * Loads the currency of the configured country and city once, at construction, and exposes it as
 * LiveData. The repository result is reduced to its currency string and delivered on the main
 * thread; on failure, handleFailure gets a callback that reruns the whole load.
 */
package common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2 as BaseViewModel
import app.repository.ConfigurationRepository2 as ConfigurationRepository
import com.gartara.domain.entity.configuration.CountryCity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

internal class CurrencyViewModel(
  private val configurationRepository: ConfigurationRepository
) : BaseViewModel() {

  private val mutableCurrency = MutableLiveData<String>()
  val currency: LiveData<String> = mutableCurrency

  init {
    loadCurrency()
  }

  private fun loadCurrency() {
    configurationRepository.getCountryCity()
        .map(::currencyOf)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(::postCurrency, ::onCurrencyError)
        .addTo(disposables)
  }

  private fun currencyOf(city: CountryCity) = city.currency

  private fun postCurrency(currency: String) {
    // setValue works here because observeOn has already moved delivery to the main thread.
    mutableCurrency.setValue(currency)
  }

  private fun onCurrencyError(throwable: Throwable) =
      handleFailure(throwable) { loadCurrency() }
}
