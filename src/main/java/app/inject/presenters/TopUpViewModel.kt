/*
 * Backs a top-up screen: at creation it starts watching the wallet and loads the user,
 * configuration and country together, filling LiveData. The screen reads these through getters,
 * either as LiveData or as current values. Until the loads finish, the synchronous getters fall
 * back to empty strings, and the limit check falls back to a 0.0–0.0 range. Every subscription is
 * added to the base class's disposables.
 */
package app.inject.presenters

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gartara.auth_api.domain.User
import com.gartara.domain.entity.configuration.Configuration
import com.gartara.domain.entity.configuration.CountryCity
import com.gartara.domain.entity.wallet.WalletType
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import app.base.BaseViewModel2 as BaseViewModel
import app.repository.ConfigurationRepository2 as ConfigurationRepository
import topup3.SetPendingTopUpUseCase
import app.user.GetLocalUserUseCase
import app.wallet8.GetWalletUpdatesUseCase

class TopUpViewModel constructor(private val getLocalUserUseCase: GetLocalUserUseCase,
                                 private val configurationRepository: ConfigurationRepository,
                                 private val getWalletUpdatesUseCase: GetWalletUpdatesUseCase,
                                 private val setTopUpNotificationAsPendingUseCase: SetPendingTopUpUseCase
                                 ) : BaseViewModel() {

    /**
     * Each mutable holder has a read-only LiveData twin that only the public getters hand out.
     */
    private val mutableUser: MutableLiveData<User> = MutableLiveData()
    private val user: LiveData<User> = mutableUser
    private val mutableCountryCode: MutableLiveData<String> = MutableLiveData()
    private val countryCode: LiveData<String> = mutableCountryCode
    private val mutableCurrency: MutableLiveData<String> = MutableLiveData()
    private val currency: LiveData<String> = mutableCurrency
    private val mutableResetEvent: MutableLiveData<Unit> = MutableLiveData()
    private val resetEvent: LiveData<Unit> = mutableResetEvent
    private val mutableCreditLimits: MutableLiveData<Pair<Double, Double>> = MutableLiveData()
    private val creditLimits: LiveData<Pair<Double, Double>> = mutableCreditLimits

    init {
        observeWallet()
        loadUserConfiguration()
    }

    /**
     * The error and success handlers post the same Unit, so observers of the reset event cannot
     * tell a failed send from a successful one.
     */
    private fun onTopUpNotificationError(it: Throwable) {
        mutableResetEvent.value = Unit
    }

    private fun onTopUpNotificationSent() {
        mutableResetEvent.value = Unit
    }

    private fun loadUserConfiguration() {
        // zip emits only when all three sources succeed; if any one fails, the whole load fails
        // and the retry runs all three again.
        Single.zip(
                getLocalUserUseCase.invoke(Unit),
                configurationRepository.getConfiguration(),
                configurationRepository.getCountryCity(),
                { user: User, config: Configuration, city: CountryCity ->
                    Triple(user, config, city)
                }
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mutableUser.value = it.first
                    // The country code comes from CountryCity, not from Configuration.
                    mutableCountryCode.value = it.third.countryIsoCode
                    mutableCreditLimits.value = Pair(it.second.minCreditPurchaseAmount, it.second.maxCreditPurchaseAmount)
                }, {
                    // The lambda re-runs the whole load; whether and when that happens is up to
                    // handleFailure.
                    handleFailure(it, { loadUserConfiguration() })
                }).addTo(disposables)
    }

    /**
     * Whole seconds, truncated: 12345678 ms becomes "12345".
     */
    private fun currentTimestamp() = (System.currentTimeMillis() / 1000).toString()

    private fun observeWallet() {
        getWalletUpdatesUseCase.getWalletUpdates(Unit)
                .map {
                    // first throws NoSuchElementException when no CREDIT wallet is in the update,
                    // and that goes to the error branch and its retry.
                    it.first { it.walletType == WalletType.CREDIT }
                }
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    mutableCurrency.postValue(it.currency)
                }, {
                    handleFailure(it, { observeWallet() })
                }).addTo(disposables)
    }

    /**
     * Before the user loads, the template prints the literal "null" for both fields, e.g.
     * "12345|null|null".
     */
    fun buildAnalyticsId() = "${currentTimestamp()}|${mutableUser.value?.accountType}|${mutableUser.value?.id}"

    fun getCountryCode() = mutableCountryCode.value ?: ""

    fun getCreditLimits(): LiveData<Pair<Double, Double>> = creditLimits

    fun getResetEvent(): LiveData<Unit> = resetEvent

    fun getCountryCodeData(): LiveData<String> = countryCode

    fun getCurrencyData(): LiveData<String> = currency

    fun getFirstName() = mutableUser.value?.firstName ?: ""

    fun getLastName() = mutableUser.value?.lastName ?: ""

    fun getPhoneNumber() = mutableUser.value?.phoneNumber ?: ""

    /**
     * Elvis binds tighter than <= and &&, so this checks min ≤ amount ≤ max inclusively: with
     * limits (10.0, 500.0), 50.0 passes and 600.0 fails. Before the limits load, only 0.0 passes.
     */
    fun isAmountInLimits(amount: Double) = amount <= mutableCreditLimits.value?.second ?: 0.0 &&
            mutableCreditLimits.value?.first ?: 0.0 <= amount

    fun setTopUpNotificationPending() {
        // Results are observed on the main thread because the handlers set the LiveData value
        // directly, and LiveData only accepts setValue on the main thread.
        setTopUpNotificationAsPendingUseCase.setPendingNotification(Unit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onTopUpNotificationSent()
                }, {
                    onTopUpNotificationError(it)
                })
                .addTo(disposables)
    }
}
