/*
 * Backs the e-mail step of adding a card with two LiveData streams. On creation, loadCardAmount
 * zips the configured minimum card balance with the default wallet's currency into one
 * CurrencyAmount. submitEmail sends the address and, on success, emits it wrapped in a
 * SingleEvent. Both chains subscribe on the io scheduler and deliver on the main thread, and both
 * pass handleFailure a lambda that repeats the same call. Each subscription goes into disposables.
 */
package feature.trips.di

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.repository.ConfigurationRepository2
import app.user.UpdateUserEmailUseCase
import app.wallet8.LocalWalletsUseCase
import event.SingleEvent
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

/**
 * The e-mail step of adding a card: saves the user's e-mail (a verification code is then sent to it)
 * and shows the amount a new card is charged (the configuration's minimum card balance, in the
 * currency of the user's default wallet).
 */
class TripsPresenter(
    private val updateUserEmailUseCase: UpdateUserEmailUseCase,
    private val configurationRepository: ConfigurationRepository2,
    private val localWalletsUseCase: LocalWalletsUseCase
) : BaseViewModel2() {

    private val emailSentData = MutableLiveData<SingleEvent<String>>()
    val emailSentEvent: LiveData<SingleEvent<String>> = emailSentData

    private val currencyAmountData = MutableLiveData<CurrencyAmount>()
    val currencyAmountLive: LiveData<CurrencyAmount> = currencyAmountData

    init {
        // Runs during construction, so loading starts before any screen observes; the LiveData
        // keeps the result for observers that attach later.
        loadCardAmount()
    }

    private fun loadCardAmount() {
        // A missing minCardBalance gives 0.0. The currency is the default wallet's, or the first
        // wallet's when none is default. An empty wallet list makes first() throw inside map,
        // which reaches handleFailure as an error.
        Single.zip(
            configurationRepository.getConfiguration().map { it.minCardBalance ?: 0.0 },
            localWalletsUseCase.getLocalWallets(Unit).map { wallets -> (wallets.firstOrNull { it.isDefault } ?: wallets.first()).currency }
        ) { amount, currency -> CurrencyAmount(currency, amount) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ currencyAmountData.value = it }, { handleFailure(it) { loadCardAmount() } })
            .addTo(disposables)
    }

    /**
     * Loading is on from subscription until the update succeeds or fails. The e-mail is emitted
     * only after success, so observers can act on the exact address that was saved.
     */
    fun submitEmail(email: String) {
        updateUserEmailUseCase(email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setLoading(true) }
            .doOnTerminate { setLoading(false) }
            .subscribe({ emailSentData.value = SingleEvent(email) }, { handleFailure(it) { submitEmail(email) } })
            .addTo(disposables)
    }

    /**
     * For example, with no configured minimum the screen receives amount 0.0 in the chosen
     * wallet's currency.
     */
    data class CurrencyAmount(val currency: String, val amount: Double)
}
