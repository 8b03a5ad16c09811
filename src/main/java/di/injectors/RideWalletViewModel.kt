/*
 * Drives a ride-estimate and wallet-check screen and exposes every result through read-only
 * LiveData. On construction it loads the country code and top-up availability, and it subscribes
 * to merged top-up and transaction notifications. requestRideEstimates builds a package booking
 * request from a SendRequest and publishes the ride summary. checkBusinessWallet fetches the
 * wallet summary: a personal wallet runs onSuccess at once, while a business wallet goes on to
 * validateCentralWallet, which runs onSuccess only for a valid result. Each failure goes to
 * handleFailure with a lambda that repeats the same call, and each subscription is added to
 * disposables.
 */
package di.injectors

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.di.factories.GetRideSummaryUseCase
import app.di.factories.PackageBookingRequest
import app.di.presenters2.TransactionNotificationsUseCase
import app.repository.ConfigurationRepository2
import app.send.state.SendRequest
import app.wallet8.BusinessLimitChecker
import app.wallet8.BusinessWalletSummaryUseCase
import com.gartara.domain.entity.configuration.FeatureName
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.ride.RideSummaryUI
import com.gartara.domain.entity.topup.TopUpNotification
import com.gartara.presentation.ui.customview.RideSelectionViewModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import topup3.RefreshFlags
import topup3.TopUpNotificationObserver

class RideWalletViewModel(
    private val rideWalletEstimatesUseCase: GetRideSummaryUseCase,
    private val topUpUpdatesUseCase: TopUpNotificationObserver,
    private val transactionUpdatesUseCase: TransactionNotificationsUseCase,
    private val configurationRepository: ConfigurationRepository2,
    private val businessWalletSummaryUseCase: BusinessWalletSummaryUseCase,
    private val validateCentralWalletUseCase: BusinessLimitChecker
) : BaseViewModel2() {

    private val rideSummaryData = MutableLiveData<RideSummaryUI>()
    val rideSummaryLiveData: LiveData<RideSummaryUI> = rideSummaryData

    private val topUpNotificationData = MutableLiveData<TopUpNotification>()
    val topUpNotificationLiveData: LiveData<TopUpNotification> = topUpNotificationData

    private val countryCodeData = MutableLiveData<String>()
    val countryCodeLiveData: LiveData<String> = countryCodeData

    private val topUpEnabledData = MutableLiveData<Boolean>()
    val topUpEnabledLiveData: LiveData<Boolean> = topUpEnabledData

    private val validationResultData = MutableLiveData<BusinessLimitChecker.ValidationResult>()
    val validationResultLiveData: LiveData<BusinessLimitChecker.ValidationResult> =
        validationResultData

    private val loadingData = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = loadingData

    private var businessWallet = false
    /**
     * True only after the latest checkBusinessWallet summary reported a non-user wallet. It is
     * false before any check has run.
     */
    val isBusinessWallet get() = businessWallet

    val bankSelectorView = RideSelectionViewModel()

    /**
     * Both calls run from the constructor, so the config load and the notification stream start as
     * soon as the view model exists.
     */
    init {
        loadCountryAndFeatures()
        subscribeToUpdates()
    }

    private fun subscribeToUpdates() {
        // Top-up and transaction events share one stream, and transaction events are wrapped in
        // TopUpNotification so observers see a single type. An error from either source ends the
        // merged stream, which is why onUpdatesError resubscribes.
        Observable.merge(
                topUpUpdatesUseCase.observeNotifications(RefreshFlags()),
                transactionUpdatesUseCase.observeNotifications(Unit).map { TopUpNotification(it) }
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { postTopUpNotification(it) },
                { onUpdatesError(it) }
            ).addTo(disposables)
    }

    private fun postTopUpNotification(it: TopUpNotification) {
        topUpNotificationData.value = it
    }

    private fun onUpdatesError(e: Throwable) {
        handleFailure(e) { subscribeToUpdates() }
    }

    /**
     * The country and features requests are zipped, so neither value is published unless both
     * calls succeed. A failure goes to handleFailure with a retry and leaves both LiveData values
     * unset.
     */
    private fun loadCountryAndFeatures() {
        // The ISO code is upper-cased before it is published, so "ke" is posted as "KE". Top-up
        // counts as enabled if any returned feature carries the TOP_UP name.
        Single.zip(configurationRepository.getCountryCity(),
                configurationRepository.getFeatures2(), { countryCity, features ->
            countryCity to features
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { (countryCity, features) ->
                    countryCodeData.value = countryCity.countryIsoCode.toUpperCase()
                    topUpEnabledData.value = features.any { it.featureName == FeatureName.TOP_UP }
                },
                onError = { handleFailure(it) { loadCountryAndFeatures() } }
            ).addDisposable()
    }

    /**
     * The amount is converted with toInt, which truncates toward zero, so 149.99 is checked as
     * 149. doAfterTerminate switches loading off after both success and error.
     */
    private fun validateCentralWallet(amount: Double, onSuccess: () -> Unit) {
        loadingData.postValue(true)
        validateCentralWalletUseCase.checkBusinessWallet(BusinessLimitChecker.AmountParams(amount.toInt()))
            .subscribeOn(Schedulers.io())
            .doAfterTerminate { loadingData.postValue(false) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    if (result is BusinessLimitChecker.ValidationResult.ValidResult) onSuccess()
                    // The result is posted for every outcome, including results that are not
                    // ValidResult, so observers can react to a failed limit check. onSuccess runs
                    // just before this, and only for ValidResult.
                    validationResultData.postValue(result)
                },
                {
                    it.printStackTrace()
                    handleFailure(it) { validateCentralWallet(amount, onSuccess) }
                }
            ).addTo(disposables)
    }

    fun requestRideEstimates(request: SendRequest) {
        val from = request.pickUp2
        val pickUpContact = from?.contact
        val to = request.dropOff
        val dropOffContact = to?.contact
        val pickUp = from?.location
        val dropOff = to?.location
        // Returns without posting anything or showing loading if either side lacks a contact or a
        // location.
        if (pickUpContact == null || dropOffContact == null || pickUp == null || dropOff == null) return
        val packageRequest = PackageBookingRequest(
                startLocation = pickUp,
                endLocation = dropOff,
                serviceType = KnownServiceTypes.SEND,
                senderContact = pickUpContact,
                receiverContact = dropOffContact,
                receiverAddressInstructions = to?.addressInstructions.orEmpty(),
                senderAddressInstructions = from?.addressInstructions.orEmpty(),
                packageDetails = request.packageDetails.orEmpty()
            )
        // This request reports progress through setLoading rather than loadingData, which only the
        // wallet checks update.
        rideWalletEstimatesUseCase.getRideSummary(packageRequest)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { setLoading(true) }
            .doAfterTerminate { setLoading(false) }
            .subscribe(
                { rideSummaryData.value = it },
                {
                    handleFailure(it) { requestRideEstimates(request) }
                }
            ).addTo(disposables)
    }

    fun checkBusinessWallet(amount: Double, onSuccess: () -> Unit) {
        // loadingData is cleared on error, or at once for a personal wallet. For a business wallet
        // it is cleared by validateCentralWallet's doAfterTerminate, after that call posts true
        // again.
        loadingData.postValue(true)
        businessWalletSummaryUseCase.getBusinessSummary(BusinessWalletSummaryUseCase.BusinessSummaryParams(false))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { loadingData.postValue(false) }
            .subscribe(
                {
                    // The wallet kind is recorded before branching, so isBusinessWallet reflects
                    // this response even if the later validation fails.
                    businessWallet = !it.isUserWallet
                    if (it.isUserWallet) loadingData.postValue(false)
                    if (it.isUserWallet) onSuccess() else validateCentralWallet(amount, onSuccess)
                },
                {
                    it.printStackTrace()
                    handleFailure(it) { checkBusinessWallet(amount, onSuccess) }
                }
            ).addTo(disposables)
    }
}
