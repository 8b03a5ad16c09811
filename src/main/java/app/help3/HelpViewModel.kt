/*
 * Loads the support phone number from the app configuration and publishes it through helpPhone.
 */
package app.help3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.repository.ConfigurationRepository2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

class HelpViewModel(
    private val configurationRepository: ConfigurationRepository2,
) : BaseViewModel2() {
    private val helpPhoneSource = MutableLiveData<String>()
    val helpPhone: LiveData<String> = helpPhoneSource

    fun loadHelpPhone() {
        // Only helpPhoneNumber is kept from the configuration. There is no subscribeOn, so the
        // repository's own scheduling applies, and the value is set on the main thread. A failure
        // passes a reload lambda to handleFailure.
        configurationRepository.getConfiguration()
            .map { config -> config.helpPhoneNumber }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ helpPhoneNumber ->
                helpPhoneSource.value = helpPhoneNumber
            }, { e ->
                handleFailure(e) { loadHelpPhone() }
            })
            .addTo(disposables)
    }
}
