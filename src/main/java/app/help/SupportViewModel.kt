/*
 * Supplies the help screen with support contact details. On construction it starts three Rx loads
 * (configuration, country/city and local user), whose results are delivered on the main thread and
 * cached in fields. Each update method copies a cached value into its LiveData, and each clear
 * method resets that LiveData to null. An update called before its load has succeeded therefore
 * publishes null. A failed load passes the same loader to handleFailure, so the load can be
 * started again.
 */
package app.help

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.repository.ConfigurationRepository2
import app.user.GetLocalUserUseCase
import com.gartara.auth_api.domain.User
import com.gartara.domain.entity.configuration.Configuration
import com.gartara.domain.entity.configuration.CountryCity
import com.gartara.domain.entity.configuration.getCountryCode
import com.gartara.domain.entity.configuration.getFullWhatsAppNumber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

class SupportViewModel(
    private val getLocalUserUseCase: GetLocalUserUseCase,
    private val configurationRepository: ConfigurationRepository2,
) : BaseViewModel2() {
    /**
     * Starts all three loads at construction. None waits for another, so they can finish in any
     * order.
     */
    init {
        loadConfiguration()
        loadCountryCity()
        loadUser()
    }

    private val supportEmailData = MutableLiveData<String?>()
    val supportEmail: LiveData<String?>
        get() = supportEmailData

    private val whatsAppNumberData = MutableLiveData<String?>()
    val whatsAppNumber: LiveData<String?>
        get() = whatsAppNumberData

    private val helpPhoneData = MutableLiveData<String?>()
    val helpPhone: LiveData<String?>
        get() = helpPhoneData

    /**
     * Cached result of loadConfiguration, read by updateHelpPhone and updateSupportEmail. It stays
     * null until that load succeeds.
     */
    var configuration: Configuration? = null
        private set

    /**
     * Cached result of loadCountryCity, read by updateWhatsAppNumber. It stays null until that
     * load succeeds.
     */
    var countryCity: CountryCity? = null
        private set
    private var user: User? = null

    private fun setConfiguration(configuration: Configuration) {
        this.configuration = configuration
    }

    private fun handleConfigurationError(throwable: Throwable) {
        // Passes loadConfiguration itself as the second argument, so handleFailure is given a way
        // to start the same load again.
        handleFailure(throwable, ::loadConfiguration)
    }

    private fun loadConfiguration() {
        // observeOn moves the result to the main thread, where setConfiguration writes the field.
        // addTo ties the subscription to disposables.
        configurationRepository.getConfiguration()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::setConfiguration, ::handleConfigurationError)
            .addTo(disposables)
    }

    /**
     * Update the helpPhone LiveData to the configuration info
     */
    fun updateHelpPhone() {
        // Reads only the cached field, so this publishes null while the configuration has not
        // loaded yet or its load has failed.
        helpPhoneData.value = configuration?.helpPhoneNumber
    }

    /**
     * Update whatsAppNumber from the country code, or null if it is not available
     */
    fun updateWhatsAppNumber() {
        // Null when countryCity has not loaded or has no country code. Either way the safe call
        // below publishes null.
        val countryCode = countryCity?.getCountryCode()

        // Set whatsAppNumber value. Live data changes are picked up always. So even being null will impact data change
        whatsAppNumberData.value = countryCode?.getFullWhatsAppNumber()
    }

    /**
     * Update support email LiveData to the configuration info
     */
    fun updateSupportEmail() {
        supportEmailData.value = configuration?.supportEmail
    }

    /**
     * Clear support phone LiveData
     */
    fun clearHelpPhone() {
        helpPhoneData.value = null
    }

    /**
     * Clear whatsApp num LiveData
     */
    fun clearWhatsAppNumber() {
        whatsAppNumberData.value = null
    }

    /**
     * Clear support email LiveData
     */
    fun clearSupportEmail() {
        supportEmailData.value = null
    }

    private fun setCountryCity(countryCity: CountryCity) {
        this.countryCity = countryCity
    }

    private fun handleCountryCityError(throwable: Throwable) {
        handleFailure(throwable, ::loadCountryCity)
    }

    private fun loadCountryCity() {
        configurationRepository.getCountryCity()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::setCountryCity, ::handleCountryCityError)
            .addTo(disposables)
    }

    private fun setUser(user: User) {
        this.user = user
    }

    private fun handleUserError(throwable: Throwable) {
        handleFailure(throwable, ::loadUser)
    }

    private fun loadUser() {
        // The use case is invoked with Unit because it takes no input. setUser caches the result
        // on the main thread.
        getLocalUserUseCase(Unit).observeOn(AndroidSchedulers.mainThread())
            .subscribe(::setUser, ::handleUserError)
            .addTo(disposables)
    }

    /**
     * Returns the cached user, or null until loadUser has succeeded.
     */
    fun getUser(): User? {
        return user
    }
}
