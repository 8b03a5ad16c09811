/*
 * Registers the Uganda and Nigeria tables with a country resolver as soon as it is built. On
 * request, it resolves one table and publishes the entry for the given payment source through
 * LiveData. Observers read countryUiData and receive either an entry or null.
 */
package app.inject.presenters

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gartara.domain.entity.configuration.CountryIso2AlphaCode
import io.reactivex.rxkotlin.subscribeBy
import app.base.BaseViewModel2 as BaseViewModel
import country.CountryResolutionManager

class TopUpCountryViewModel(
        private val countryResolutionManager: CountryResolutionManager<Map<String, TopUpCountryUi>>
) : BaseViewModel() {
    /**
     * Null is posted both when resolution fails and when the resolved table has no key for the
     * source's class name.
     */
    private val mutableCountryUi: MutableLiveData<TopUpCountryUi?> = MutableLiveData()
    val countryUiData: LiveData<TopUpCountryUi?> = mutableCountryUi

    init {
        // Registration runs in init, so both countries are registered before any loadCountryUi
        // call can resolve.
        countryResolutionManager.register(CountryIso2AlphaCode.UGANDA, TopUpCountryUi.ugandaUis)
        countryResolutionManager.register(CountryIso2AlphaCode.NIGERIA, TopUpCountryUi.nigeriaUis)
    }

    fun loadCountryUi(topUpSourceType: TopUpSourceType) {
        // The stored country's texts; a country with none of its own (or none stored) gets Uganda's.
        this.addDisposable(countryResolutionManager.resolveStored(CountryIso2AlphaCode.UGANDA)
                .subscribeBy(
                        onSuccess = {
                            mutableCountryUi.postValue(it[topUpSourceType::class.java.name])
                        },
                        onError = {
                            mutableCountryUi.postValue(null)
                        }
                ))
    }
}
