/*
 * Loads the user's country, then that country's payment methods, and publishes both as LiveData
 * for the top-up launcher. The chain is strictly ordered: loadCountry's success sets
 * agentsAvailable before calling loadPaymentMethods, whose result reads that flag. Loading
 * switches on when the country load starts. It switches off only when the payment method load
 * terminates or the country load fails.
 */
package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.paymentmethods.PaymentMethodsUI
import app.repository.ConfigurationRepository2
import com.gartara.domain.entity.configuration.CountryIso2AlphaCode
import app.repository.AirtelWalletRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import ui.model.TopUpUITextOptions
import app.R.string as StringIds

/**
 * Top-up launcher state: the user's country (which sets the texts and the rider, agent and help
 * tabs) and the payment methods offered there (mobile money and card tabs).
 */
class TopUpLauncherViewModel(
    private val paymentMethodsRepository: AirtelWalletRepository,
    private val configurationRepository: ConfigurationRepository2
) : BaseViewModel2() {

    private val uiTextOptions = MutableLiveData<TopUpUITextOptions>()
    private val paymentMethods = MutableLiveData<PaymentMethodsUI>()
    private val helpTabVisible = MutableLiveData<Boolean>()
    private val countryCode = MutableLiveData<String>()
    /**
     * A plain field, not LiveData, because it is only read when building PaymentMethodsUI, so it
     * must be set before loadPaymentMethods runs.
     */
    private var agentsAvailable = false

    init {
        loadCountry()
    }

    fun getUiTextOptionsLive(): LiveData<TopUpUITextOptions> = uiTextOptions

    fun getPaymentMethodsLive(): LiveData<PaymentMethodsUI> = paymentMethods

    fun getHelpTabVisibleLive(): LiveData<Boolean> = helpTabVisible

    fun getCountryCodeLive(): LiveData<String> = countryCode

    private fun loadCountry() {
        configurationRepository.getCountryCity()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setLoading(true) }
            .subscribe({ countryCity ->
                val country = CountryIso2AlphaCode.values().firstOrNull { it.matches(countryCity.countryIsoCode) }
                // A country code with no matching CountryIso2AlphaCode gives null here, so that
                // country gets the Uganda title and no agents.
                uiTextOptions.value = TopUpUITextOptions(
                    titleBarText = if (country == CountryIso2AlphaCode.NIGERIA) StringIds.nigeriaTopUpTitle else StringIds.ugandaTopUpTitle,
                    creditDebitCardText = StringIds.creditCardHeader
                )
                // Agents take cash top-ups in Uganda only; help is offered everywhere.
                agentsAvailable = country == CountryIso2AlphaCode.UGANDA
                helpTabVisible.value = true
                countryCode.value = countryCity.countryIsoCode
                // This path has no setLoading(false), so the loading state stays on until the
                // payment method request ends.
                loadPaymentMethods(countryCity.countryIsoCode)
            }, {
                setLoading(false)
                // On failure, handleFailure gets a retry that reruns the whole country load.
                handleFailure(it) { loadCountry() }
            })
            .addTo(disposables)
    }

    private fun loadPaymentMethods(countryIsoCode: String) {
        // The card tab is enabled only when charges has a non-empty card entry; a null charges or
        // card counts as none.
        paymentMethodsRepository.getPaymentMethods(countryIsoCode)
            .map { it.paymentMethodsData }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setLoading(true) }
            .doAfterTerminate { setLoading(false) }
            .subscribe({ data ->
                paymentMethods.value = PaymentMethodsUI(
                    charges = data.charges,
                    transfers = data.transfers,
                    agents = agentsAvailable,
                    creditDebitCard = !data.charges?.card.isNullOrEmpty()
                )
            }, {
                // The retry reuses the same country code rather than loading the country again.
                handleFailure(it) { loadPaymentMethods(countryIsoCode) }
            })
            .addTo(disposables)
    }
}
