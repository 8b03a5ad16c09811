/*
 * Loads the configuration when created, takes its help phone number and publishes it on a LiveData
 * that getHelpPhone exposes. Failures go to handleFailure with a retry that reloads the
 * configuration.
 */
package app.injection.screen

import androidx.lifecycle.LiveData
import app.base.BaseViewModel2
import app.repository.ConfigurationRepository2
import com.gartara.domain.entity.configuration.Configuration
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import androidx.lifecycle.MutableLiveData

class HelpPhoneViewModel(private val configurationRepository: ConfigurationRepository2) : BaseViewModel2() {

    private val helpPhoneEvent = MutableLiveData<String>()
    private val helpPhone = helpPhoneEvent as LiveData<String>

    init {
        loadHelpPhone()
    }

    private fun loadHelpPhone() {
        // There is no subscribeOn, so the work starts on the calling thread; only delivery moves
        // to the main thread, which setValue in postHelpPhone requires.
        val disposable = configurationRepository.getConfiguration()
                .map { extractPhoneNumber(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ postHelpPhone(it) }, { onLoadFailed(it) })
        disposable.addTo(disposables)
    }

    private fun extractPhoneNumber(configuration: Configuration): String {
        return configuration.helpPhoneNumber
    }

    private fun postHelpPhone(helpPhone: String) {
        helpPhoneEvent.setValue(helpPhone)
    }

    private fun onLoadFailed(error: Throwable) {
        handleFailure(error) { loadHelpPhone() }
    }

    fun getHelpPhone(): LiveData<String> {
        return helpPhone
    }
}
