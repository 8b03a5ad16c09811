/*
 * Carries top-up notifications and per-country dialog texts to the UI as LiveData. Construction
 * registers the Uganda and Nigeria label tables with the country manager and then starts observing
 * notifications. Each notification is moved to the main thread and set on notification.
 * updateForAction resolves a table through the manager and publishes, on countryUi, the entry
 * keyed by the action's class name.
 */
package app.session.di

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import com.gartara.domain.entity.configuration.CountryIso2AlphaCode
import com.gartara.domain.entity.topup.TopUpNotification
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import country.CountryResolutionManager
import topup3.TopUpNotificationObserver
import topup3.refreshFlags

class SessionHolder(
    private val getTopUpUpdatesUseCase: TopUpNotificationObserver,
    private val labelResolutionManager: CountryResolutionManager<Map<String, TopUpCountrySpecificUi>>
) : BaseViewModel2() {

    private val mutableCountryUi: MutableLiveData<TopUpCountrySpecificUi> =
        MutableLiveData<TopUpCountrySpecificUi>()
    val countryUi: LiveData<TopUpCountrySpecificUi> = mutableCountryUi

    private val mutableNotification: MutableLiveData<TopUpNotification> = MutableLiveData()
    val notification: LiveData<TopUpNotification> = mutableNotification

    init {
        labelResolutionManager.register(CountryIso2AlphaCode.UGANDA, TopUpCountrySpecificUi.primaryUi)
        labelResolutionManager.register(CountryIso2AlphaCode.NIGERIA, TopUpCountrySpecificUi.secondaryUi)
        subscribeToUpdates()
    }

    private fun subscribeToUpdates() {
        // observeOn must stay ahead of subscribe, because LiveData.setValue in postNotification
        // may only be called on the main thread.
        getTopUpUpdatesUseCase.observeNotifications(refreshFlags())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::postNotification, ::handleError)
            .addTo(disposables)
    }

    /**
     * The lookup key is the action's class name, so every Finish instance shares one entry.
     * Dismiss, Cashback and TextMessage have no key in either table registered in init, so for
     * them countryUi is set to null whenever one of those tables is resolved.
     */
    fun updateForAction(action: TopUpAction) {
        // The table of the stored country; a country with no table of its own (or none stored)
        // reads primaryUi.
        addDisposable(labelResolutionManager.resolveStored(CountryIso2AlphaCode.UGANDA)
            .subscribeBy { mutableCountryUi.setValue(it[action::class.java.name]) })
    }

    private fun postNotification(notification: TopUpNotification) {
        mutableNotification.setValue(notification)
    }

    private fun handleError(e: Throwable) {
        // Retrying re-subscribes to the updates stream
        handleFailure(e) { subscribeToUpdates() }
    }
}
