/*
 * Exposes a country-dependent screen title and sends top-up payment requests. On construction it
 * registers title string resources for Uganda and Nigeria with the resolution manager, then
 * subscribes to the stored-country resolution, and each resolved resource id is pushed into the
 * title LiveData. sendTopUp packs its four strings into PaymentParams, runs the notify use case
 * and observes the outcome on the main thread. On failure, the error goes to handleFailure
 * together with a lambda that repeats the same call. Both subscriptions are added to the inherited
 * disposables.
 */
package app.di.receive

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.databinding.br.ResourceIds.StringRes
import country.CountryResolutionManager
import com.gartara.domain.entity.configuration.CountryIso2AlphaCode
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import topup3.PaymentParams
import topup3.TopUpNotifyUseCase

class TopUpViewModel(
    private val sendTopUpUseCase: TopUpNotifyUseCase,
    private val titleResolutionManager: CountryResolutionManager<Int>,
) : BaseViewModel2() {

    private val titleLiveData = MutableLiveData<Int>()
    val title: LiveData<Int> = titleLiveData

    init {
        titleResolutionManager.register(
            CountryIso2AlphaCode.UGANDA,
            StringRes.top_up_title_uganda
        )
        titleResolutionManager.register(
            CountryIso2AlphaCode.NIGERIA,
            StringRes.top_up_title_nigeria
        )
        // Runs after both register calls, so resolution starts with the Uganda and Nigeria titles
        // already registered.
        observeTitle()
    }

    private fun observeTitle() {
        // The stored country's title; a country with none of its own (or none stored) gets Uganda's.
        addDisposable(titleResolutionManager.resolveStored(CountryIso2AlphaCode.UGANDA).subscribeBy {
            titleLiveData.setValue(it)
        })
    }

    /**
     * The arguments are reordered into PaymentParams as country code, phone, currency, amount.
     */
    fun sendTopUp(amount: String, phone: String, currency: String, countryIsoCode: String) {
        sendTopUpUseCase
            .invoke(PaymentParams(countryIsoCode, phone, currency, amount))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onTopUpSuccess()
            }, {
                onTopUpFailure(amount, phone, currency, countryIsoCode, it)
            }).addTo(disposables)
    }

    private fun onTopUpFailure(
        amount: String,
        phone: String,
        currency: String,
        countryIsoCode: String,
        it: Throwable
    ) {
        // The retry lambda captures the original four values, so a retry resends exactly the same
        // request.
        handleFailure(it) { sendTopUp(amount, phone, currency, countryIsoCode) }
    }

    private fun onTopUpSuccess() {}
}
