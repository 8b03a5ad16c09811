/*
 * Fetches the configuration, keeps only its help phone number and exposes it through the read-only
 * helpPhone LiveData. Each loadHelpPhoneNumber call starts one fetch tied to the inherited
 * disposables. On failure, handleFailure gets a lambda that repeats the whole load.
 */
package app.configuration3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.repository.ConfigurationRepository2
import com.gartara.domain.entity.configuration.Configuration
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

class ConfigurationViewModel(
    private val configurationRepository: ConfigurationRepository2
) : BaseViewModel2() {

    private val mutableHelpPhone = MutableLiveData<String>()
    val helpPhone : LiveData<String> = mutableHelpPhone

    fun loadHelpPhoneNumber() {
        configurationRepository.getConfiguration()
            .map(this::extractHelpPhoneNumber)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::postHelpPhone, this::onHelpPhoneError)
            .addTo(disposables)
    }

    private fun extractHelpPhoneNumber(configuration: Configuration): String {
        return configuration.helpPhoneNumber
    }

    private fun postHelpPhone(helpPhone: String) {
        mutableHelpPhone.setValue(helpPhone)
    }

    private fun onHelpPhoneError(error: Throwable) {
        handleFailure(error) { loadHelpPhoneNumber() }
    }
}
