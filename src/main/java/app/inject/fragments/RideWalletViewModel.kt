/*
 * Backs a ride summary screen where the user picks which wallet pays for a ride estimate, and
 * exposes every result through LiveData. Construction starts four independent loads:
 * configuration, top-up and transaction notifications, plus-ride state and local wallets. Each
 * wallet action runs an Rx chain that posts walletSelection when it subscribes and clears it when
 * it ends, so observers can see which wallet operation is in flight. getRideWalletEstimates reads
 * rideSession, so postRideSession must run before any estimate load, including reloads from
 * estimatesLoader or submitRide. Most failures go to handleFailure with a lambda that repeats the
 * same call, and RideRequestController gates confirmed requests on the last NXTPE validation.
 */
package app.inject.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.configuration.Configuration
import com.gartara.domain.entity.configuration.CountryCity
import com.gartara.domain.entity.configuration.Feature
import com.gartara.domain.entity.configuration.FeatureName
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.dpo_card.CreateCardUrls
import com.gartara.domain.entity.ride.OrderType
import com.gartara.domain.entity.ride.RideSummaryUI
import com.gartara.domain.entity.ride.WalletEstimate
import com.gartara.domain.entity.topup.TopUpNotification
import com.gartara.domain.entity.wallet.AirtelMandateStatus
import com.gartara.domain.entity.wallet.Amount
import com.gartara.domain.entity.wallet.BusinessSummary
import com.gartara.domain.entity.wallet.CardDetails
import com.gartara.domain.entity.wallet.Wallet
import com.gartara.domain.entity.wallet.WalletType

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import app.booking.RideState
import app.payment.DpoCardPaymentMethod
import app.base.BaseViewModel2
import app.di.factories.RideAvailabilityUseCase
import app.di.factories.RideSummaryUseCase
import app.di.factories.RideWithStopsParams
import app.di.factories.SyncRidesUseCase
import app.session.BusinessRideCreateApprovalParams
import app.session.BusinessTripApprovals
import event.SingleEvent
import app.repository.ConfigurationRepository2
import topup3.RefreshFlags
import topup3.TopUpNotificationObserver
import app.di.presenters2.TransactionNotificationsUseCase
import app.user.GetRemoteUserUseCase
import app.wallet8.AirtelMandatePollingUseCase
import app.wallet8.AirtelMandateUrlUseCase
import app.wallet8.BusinessLimitChecker
import app.wallet8.BusinessWalletSummaryUseCase
import app.wallet8.CustomerPaymentValidationParams
import app.wallet8.CustomerPaymentValidationUseCase
import app.wallet8.GetAirtelLimitUseCase
import app.wallet8.GetCardUrlsUseCase
import app.wallet8.LocalWalletsUseCase
import app.wallet8.SaveCardUseCase
import app.wallet8.WalletTypeUtils
import app.wallet8.WalletUserRefreshUseCase
import ride.request.RideRequestParams

/**
 * Subscriptions are added either through addTo(disposables) or addDisposable. Both come from
 * BaseViewModel2, and each chain below uses one of the two.
 */
class RideWalletViewModel(
        private val rideWalletEstimatesUseCase: RideSummaryUseCase,
        private val topUpUpdatesUseCase: TopUpNotificationObserver,
        private val transactionUpdatesUseCase: TransactionNotificationsUseCase,
        private val configurationRepository: ConfigurationRepository2,
        private val setPlusRideUseCase: SyncRidesUseCase,
        private val isPlusRideSelectedUseCase: RideAvailabilityUseCase,
        private val localWalletsUseCase: LocalWalletsUseCase,
        private val businessWalletSummaryUseCase: BusinessWalletSummaryUseCase,
        private val centralWalletValidationUseCase: BusinessLimitChecker,
        private val businessApprovalUseCase: BusinessTripApprovals,
        private val createDpoCardUseCase: GetCardUrlsUseCase,
        private val remoteUserUseCase: GetRemoteUserUseCase,
        private val airtelPaymentUpperLimitUseCase: GetAirtelLimitUseCase,
        private val customerPaymentValidationUseCase: CustomerPaymentValidationUseCase,
        private val defaultWalletUseCase: WalletUserRefreshUseCase,
        private val defaultWalletAsCardUseCase: SaveCardUseCase,
        private val airtelMandateUrlUseCase: AirtelMandateUrlUseCase,
        private val airtelMandateStatusUseCase: AirtelMandatePollingUseCase
) : BaseViewModel2() {

    /**
     * Written only by observePlusRideSelection from the isRideAvailable stream. It is read by the
     * estimatesLoader lambda and keeps its last value if that stream fails.
     */
    private var plusRideSelected = false
    /**
     * Starts false and becomes true only after checkBusinessWallet gets a summary whose
     * isUserWallet is false.
     */
    private var businessWallet = false

    /**
     * getRideWalletEstimates replaces this list and updateDefaultWallet rewrites it.
     * filterEstimatesByWallet reads it as the base for the default-wallet flags.
     */
    private val mutableRideSummaries = MutableLiveData<List<RideSummaryUI>>()
    private val rideSummariesLiveData: LiveData<List<RideSummaryUI>> = mutableRideSummaries

    private val topUpNotification = MutableLiveData<TopUpNotification>()
    private val topUpNotificationLiveData: LiveData<TopUpNotification> = topUpNotification

    private val countryCode = MutableLiveData<String>()
    private val countryCodeLiveData: LiveData<String> = countryCode

    private val hasTopUpFeature = MutableLiveData<Boolean>()
    private val hasTopUpFeatureLiveData: LiveData<Boolean> = hasTopUpFeature

    private val minOrderBalance = MutableLiveData<Double>()
    private val minOrderBalanceLiveData: LiveData<Double> = minOrderBalance

    private val wallets = MutableLiveData<List<Wallet>>()
    private val walletsLiveData: LiveData<List<Wallet>> = wallets

    /**
     * Receives only non-Valid results from validateCentralWallet. A Valid result goes to the
     * caller's callback instead and never reaches this LiveData.
     */
    private val centralWalletState = MutableLiveData<BusinessLimitChecker.ValidationResult>()
    private val centralWalletStateLiveData: LiveData<BusinessLimitChecker.ValidationResult> = centralWalletState

    /**
     * Holds the wallet type, plus a card for card updates, while a wallet call is running. A null
     * value means no wallet operation is marked busy.
     */
    private val walletSelection = MutableLiveData<Pair<WalletType, DpoCardPaymentMethod?>>()
    private val walletSelectionLiveData: LiveData<Pair<WalletType, DpoCardPaymentMethod?>> = walletSelection

    /**
     * Wrapped in SingleEvent so the card creation URLs are handled once, not again after an
     * observer re-subscribes.
     */
    private val cardUrls = MutableLiveData<SingleEvent<CreateCardUrls>>()
    val cardUrlsLiveData: LiveData<SingleEvent<CreateCardUrls>> = cardUrls

    private val emailRequired = MutableLiveData<SingleEvent<Unit>>()
    val emailRequiredLiveData: LiveData<SingleEvent<Unit>> = emailRequired

    /**
     * Holds three values: whether NXTPE validation passed, the Airtel limit (null when it failed)
     * and the caller's auto-fallback flag. RideRequestController.submit also reads the first
     * value.
     */
    private val thirdPartyWalletResult =
            MutableLiveData<Triple<Boolean, Amount?, Boolean>>()
    fun getThirdPartyWalletResult(): LiveData<Triple<Boolean, Amount?, Boolean>> = thirdPartyWalletResult

    private val businessRequestSent = MutableLiveData<Boolean>()
    fun getBusinessRequestSent(): LiveData<Boolean> = businessRequestSent

    private val customerValidated = MutableLiveData<Boolean>()
    private val customerValidatedLiveData: LiveData<Boolean> = customerValidated

    private val airtelMandateStatus = MutableLiveData<AirtelMandateStatus>()
    private val airtelMandateStatusLiveData: LiveData<AirtelMandateStatus> = airtelMandateStatus

    /**
     * estimatesLoader gets two things: a reload action and a lambda that answers whether the plus
     * ride is selected.
     */
    val estimatesLoader: RideEstimatesViewModel = RideEstimatesViewModel(
            this::getRideWalletEstimates,
            {
                // Marks the plus ride as selected when it is not yet, then reports the previous state
                if (!plusRideSelected)
                    // Fire-and-forget. The lambda still returns the old flag, so the first call
                    // returns false, and plusRideSelected changes only when isRideAvailable later
                    // emits.
                    setPlusRideUseCase.execute(Unit)
                            .subscribe { }
                            .addTo(disposables)
                plusRideSelected
            }
    )

    /**
     * If this is read before postRideSession, Kotlin throws UninitializedPropertyAccessException
     * from getRideWalletEstimates.
     */
    private lateinit var rideSession: RideState.RideSummaryDetailed

    /**
     * All four calls only start asynchronous subscriptions and none reads another's result, so
     * their order here has no effect on the outcome.
     */
    init {
        loadConfiguration()
        observeTopUps()
        observePlusRideSelection()
        loadLocalWallets()
    }

    private fun loadLocalWallets() {
        localWalletsUseCase.getLocalWallets(Unit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
            onSuccess = { wallets.value = it },
            onError = { handleFailure(it) { loadLocalWallets() } }
        ).addTo(disposables)
    }

    /**
     * Both streams feed the same LiveData, and transaction notifications are wrapped as
     * TopUpNotification. An error from either source ends the merged stream, and the retry lambda
     * resubscribes both sources.
     */
    private fun observeTopUps() {
        Observable.merge(
                topUpUpdatesUseCase.observeNotifications(RefreshFlags.normalizeRefresh()),
                transactionUpdatesUseCase.observeNotifications(Unit).map { TopUpNotification(it) }
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { topUpNotification.postValue(it) },
                        { handleFailure(it) { observeTopUps() } }
                )
                .addTo(disposables)
    }

    /**
     * The string passed in is whatever requestMandateUrl emitted. The wallet selection is cleared
     * after polling ends, whether it succeeds or fails.
     */
    private fun requestAirtelMandateStatus(trxId: String) {
        addDisposable(airtelMandateStatusUseCase.pollAirtelMandate(
                AirtelMandatePollingUseCase.MandatePollParams(trxId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { clearWalletSelection() }
                .subscribe(
                        { airtelMandateStatus.postValue(it) },
                        {
                            // Every polling error shows FAILED first, so the UI leaves PENDING
                            // even when no retry is offered.
                            airtelMandateStatus.postValue(AirtelMandateStatus.FAILED)
                            // MaxAttemptsTaken means polling ran out of attempts. It ends
                            // silently, while any other error offers a retry through
                            // handleFailure.
                            if (it != Failure.MaxAttemptsTaken) {
                                handleFailure(it) { requestAirtelMandateStatus(trxId) }
                            }
                        }
                ))
    }

    /**
     * The budget is truncated to an Int, so 149.9 is sent as 149. A Valid result calls back with
     * its needApproval flag, and any other result is published to centralWalletState.
     */
    private fun validateCentralWallet(budget: Double, callback: (Boolean) -> Unit) {
        centralWalletValidationUseCase.checkBusinessWallet(
                BusinessLimitChecker.Params(budget.toInt()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { postWalletSelection(WalletType.BUSINESS, null) }
                .doAfterTerminate { clearWalletSelection() }
                .subscribe(
                        { result ->
                            if (result is BusinessLimitChecker.ValidationResult.Valid) {
                                callback.invoke(result.needApproval)
                            } else {
                                centralWalletState.value = result
                            }
                        },
                        {
                            it.printStackTrace()
                            handleFailure(it) { validateCentralWallet(budget, callback) }
                        }
                )
                .addTo(disposables)
    }

    /**
     * The outcome reaches observers only through customerValidated: true on success, false on
     * error. The empty subscribe handlers still catch the error, so Rx does not treat it as
     * unhandled.
     */
    fun checkCustomerValidation() {
        customerPaymentValidationUseCase.validateCustomerPayment(
                CustomerPaymentValidationParams(WalletType.FLEXIPAY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { postWalletSelection(WalletType.FLEXIPAY, null) }
                .doAfterTerminate { clearWalletSelection() }
                .doOnSuccess { customerValidated.value = true }
                .doOnError {
                    customerValidated.value = false
                    handleFailure(it) { checkCustomerValidation() }
                }
                .subscribe({ }, { })
                .addTo(disposables)
    }

    fun getCustomerValidated(): LiveData<Boolean> {
        return customerValidatedLiveData
    }

    /**
     * Resets to null so a later observer does not act on an old FlexiPay result.
     */
    fun clearCustomerValidation() {
        customerValidated.value = null
    }

    private fun clearWalletSelection() {
        walletSelection.value = null
    }

    /**
     * It is reached only from loadCurrentUser once the user has an email. A failure is reported
     * through handleFailure without a retry lambda.
     */
    private fun createDpoCard() {
        createDpoCardUseCase.getCardUrls(Unit)
                .doOnSubscribe { postWalletSelection(WalletType.CARD, null) }
                .doAfterTerminate { clearWalletSelection() }
                .subscribe(
                        {
                            cardUrls.value = SingleEvent(it)
                        },
                        { handleFailure(it) }
                )
                .addTo(disposables)
    }

    /**
     * doOnTerminate runs before the success handler, so the CARD selection is cleared first.
     * updateDefaultWallet then posts the same selection again when it subscribes.
     */
    fun updateDefaultWalletAsCard(card: DpoCardPaymentMethod) {
        defaultWalletAsCardUseCase.saveCard(SaveCardUseCase.Params(CardDetails(card.getLast4(), card.getBrand())))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { postWalletSelection(WalletType.CARD, card) }
                .doOnTerminate { clearWalletSelection() }
                .subscribe(
                        { updateDefaultWallet(WalletType.CARD, card) },
                        { handleFailure(it) { updateDefaultWalletAsCard(card) } }
                )
                .addTo(disposables)
    }

    /**
     * flatMap fetches the Airtel limit only if NXTPE validation succeeded. A
     * ThirdPartyWalletFailures error in either step yields (false, null, flag) with no retry, and
     * any other error offers a retry.
     */
    fun checkNxtpeValidation(isNxtpeAutoFall: Boolean) {
        customerPaymentValidationUseCase.validateCustomerPayment(CustomerPaymentValidationParams(WalletType.NXTPE))
                .flatMap { airtelPaymentUpperLimitUseCase.getAirtelLimit(Unit) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { nxtpeAmount ->
                            thirdPartyWalletResult.postValue(Triple(true, nxtpeAmount, isNxtpeAutoFall))
                        },
                        { error ->
                            if (error is Failure.ThirdPartyWalletFailures) {
                                thirdPartyWalletResult.postValue(Triple(false, null, isNxtpeAutoFall))
                            } else handleFailure(error) {
                                checkNxtpeValidation(isNxtpeAutoFall) }
                        }
                ).addTo(disposables)
    }

    /**
     * Card creation needs an email. A null or blank email fires emailRequired instead of
     * requesting card URLs.
     */
    fun loadCurrentUser() {
        remoteUserUseCase.invoke(Unit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { postWalletSelection(WalletType.CARD, null) }
                .doAfterTerminate { clearWalletSelection() }
                .subscribe(
                        {
                            if (it.email.isNullOrBlank()) {
                                emailRequired.postValue(SingleEvent(Unit))
                            } else {
                                createDpoCard()
                            }
                        },
                        {
                            handleFailure(it) { loadCurrentUser() }
                        }
                ).addTo(disposables)
    }

    /**
     * The wallet type is normalized before it is sent. On success, the cached summaries are
     * rebuilt so that only estimates paid by walletType are flagged default.
     */
    fun updateDefaultWallet(walletType: WalletType, card: DpoCardPaymentMethod?) {
        defaultWalletUseCase.buildUseCaseObservable(WalletTypeUtils.normalizeWalletType(walletType))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { postWalletSelection(walletType, card) }
                .doOnTerminate { clearWalletSelection() }
                .subscribe(
                        { mutableRideSummaries.value = filterEstimatesByWallet(walletType) },
                        { handleFailure(it) { updateDefaultWallet(walletType, card) } }
                )
                .addTo(disposables)
    }

    /**
     * Returns copies and leaves the LiveData untouched. For example, with estimates for CARD,
     * BUSINESS and NXTPE and walletType CARD, only the CARD wallet gets isDefault true. With no
     * summaries loaded, the result is an empty list.
     */
    fun filterEstimatesByWallet(walletType: WalletType): List<RideSummaryUI> {
        val current = rideSummariesLiveData.value.orEmpty()
        return current.map { summary ->
            summary.copy(
                    estimatesList = summary.estimatesList.map { walletEstimate ->
                        walletEstimate.copy(
                                wallet = walletEstimate.wallet.copy(
                                        isDefault = walletEstimate.wallet.walletType == walletType
                                )
                        )
                    }
            )
        }
    }

    private fun postWalletSelection(type: WalletType, card: DpoCardPaymentMethod?) {
        walletSelection.value = Pair(type, card)
    }

    /**
     * PENDING is shown before the URL request starts. The emitted value goes straight to polling,
     * and a failed URL request shows FAILED and offers to start the mandate again.
     */
    fun startAirtelMandate() {
        airtelMandateStatus.postValue(AirtelMandateStatus.PENDING)
        addDisposable(airtelMandateUrlUseCase.requestMandateUrl(
                AirtelMandateUrlUseCase.MandateUrlParams(WalletType.NXTPE.accountKey))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { url ->
                            requestAirtelMandateStatus(url)
                        },
                        { error ->
                            airtelMandateStatus.postValue(AirtelMandateStatus.FAILED)
                            handleFailure(error) { startAirtelMandate() }
                        }
                ))
    }

    /**
     * Must be called before anything triggers getRideWalletEstimates, because rideSession is
     * lateinit.
     */
    fun postRideSession(ride: RideState.RideSummaryDetailed) {
        this.rideSession = ride
    }

    /**
     * On success it publishes three values: the upper-cased country ISO code, the minimum wallet
     * balance for car orders, and whether any feature is named TOP_UP.
     */
    private fun loadConfiguration() {
        // zip emits only when all three configuration sources succeed. One failure drops all three
        // values and goes to handleFailure with a retry.
        addDisposable(Single
                .zip(configurationRepository.getConfiguration(), configurationRepository.getCountryCity(),
                        configurationRepository.getFeatures2(),
                        { t1: Configuration, t2: CountryCity, t3: List<Feature> ->
                            Triple(t1, t2, t3)
                        }
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onSuccess = { (configuration, countryCity, features) ->
                            countryCode.postValue(countryCity.countryIsoCode.toUpperCase())
                            minOrderBalance.postValue(configuration.minOrderWalletBalanceCar)
                            val topUpFeature = features.firstOrNull { it.featureName == FeatureName.TOP_UP }
                            hasTopUpFeature.postValue(topUpFeature != null)
                        },
                        onError = { handleFailure(it) { loadConfiguration() } }
                ))
    }

    /**
     * The summary is always fetched remotely (fromLocal = false). The BUSINESS selection stays set
     * through validateCentralWallet, which posts it again and clears it when it ends.
     */
    fun checkBusinessWallet(budget: Double, callback: (Boolean) -> Unit) {
        businessWalletSummaryUseCase.getBusinessSummary(
                BusinessWalletSummaryUseCase.BusinessSummaryParams(fromLocal = false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { postWalletSelection(WalletType.BUSINESS, null) }
                .doOnError { clearWalletSelection() }
                .subscribe({ summary: BusinessSummary ->
                    this.businessWallet = !summary.isUserWallet

                    // A wallet that is not the user's own goes through central limit validation.
                    // The callback then fires only for a Valid result.
                    if (!summary.isUserWallet) {
                        validateCentralWallet(budget, callback)
                    } else {
                        // A personal wallet needs no approval, so the callback gets false and the
                        // selection is cleared here, because the success path has no termination
                        // hook.
                        callback(false)
                        clearWalletSelection()
                    }

                }, {
                    it.printStackTrace()
                    handleFailure(it) { checkBusinessWallet(budget, callback) }
                }).addTo(disposables)

    }

    /**
     * Turns the chosen estimate into approval parameters. A closed estimate sends its price as
     * both bounds, so price 12.5 gives min 12.5 and max 12.5, while an open estimate sends its min
     * and max. The stops list is always empty.
     */
    fun submitRide(rideData: BusinessRequestData, needApproval: Boolean,
                   reason: String?) {
        val walletEstimate = rideData.walletEstimate
        val rideSummary = rideData.rideSummaryUI
        val userTripId = rideData.sbNumber
        val (min, max) = when (val estimate = walletEstimate.estimate) {
            is WalletEstimate.Estimate.ClosedEstimate -> {
                estimate.price to estimate.price
            }
            is WalletEstimate.Estimate.OpenEstimate -> {
                estimate.minEstimate to estimate.maxEstimate
            }
        }
        val walletUuid = walletEstimate.wallet.uuid
        val startLocation = rideSummary.origin
        val endLocation = rideSummary.dropOff
        val tierType = rideSummary.tierData.tierType
        val priceEstimateId = rideSummary.priceEstimateId
        val priceEstimatePolyline = rideSummary.priceEstimatePolyline
        // A null sbNumber means a regular ride, and any trip id marks the ride as paired.
        val rideType =
                if (userTripId == null) OrderType.REGULAR_RIDE
                else OrderType.PAIRED_RIDE
        val orderParams = BusinessRideCreateApprovalParams(
                userTripId,
                walletUuid,
                startLocation,
                endLocation,
                tierType,
                priceEstimateId,
                priceEstimatePolyline,
                reason,
                needApproval,
                min, max,
                rideType,
                emptyList()
        )

        // The empty handlers on doOnSubscribe and doAfterTerminate do nothing. Results are handled
        // in doOnSuccess and doOnError, and the empty subscribe handlers keep the error from being
        // reported as unhandled.
        businessApprovalUseCase.getApprovals(orderParams)
                .doOnSubscribe { }
                .doAfterTerminate { }
                .doOnSuccess {
                    // Reloads estimates after the request is accepted, which again requires
                    // rideSession to be set.
                    getRideWalletEstimates()
                    businessRequestSent.postValue(true)
                }
                .doOnError {
                    // Failure is published before the retry prompt, so observers can stop waiting
                    // even if the user never retries.
                    businessRequestSent.postValue(false)
                    handleFailure(it) { submitRide(rideData, needApproval, reason) }
                }
                .subscribe({ }, { })
                .addTo(disposables)

    }

    /**
     * Errors are ignored, so plusRideSelected keeps its last value, false if nothing was ever
     * emitted.
     */
    private fun observePlusRideSelection() {
        isPlusRideSelectedUseCase.isRideAvailable(Unit)
                .subscribe(
                        {
                            plusRideSelected = it
                        },
                        {

                        }
                ).addTo(disposables)
    }

    fun isBusinessWallet() = businessWallet
    fun getMinOrderBalance() = minOrderBalanceLiveData
    fun getRideSummaries() = rideSummariesLiveData
    /**
     * The !! calls throw NullPointerException if the session lacks a pick-up or drop-off.
     * setSelected and clearSelected on estimatesLoader bracket the request.
     */
    fun getRideWalletEstimates() {
        val pickUp = rideSession.pickUp!!
        val dropOff = rideSession.dropOff!!
        val rideType = rideSession.rideType
        rideWalletEstimatesUseCase.getRideSummaries(
                RideWithStopsParams(
                        pickUp.location,
                        dropOff.location,
                        KnownServiceTypes.RIDE,
                        rideType
                ))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { estimatesLoader.setSelected() }
                .doAfterTerminate { estimatesLoader.clearSelected() }
                .subscribe(
                        { summariesUI ->
                            mutableRideSummaries.postValue(summariesUI)
                        },
                        { error ->
                            mutableRideSummaries.postValue(emptyList())
                            // On error, an empty list is posted first, so stale summaries are not
                            // shown while the retry is pending.
                            handleFailure(error) { getRideWalletEstimates() }
                        }
                ).addTo(disposables)
    }

    fun getAirtelMandateStatus() = airtelMandateStatusLiveData
    fun getCentralWalletState() = centralWalletStateLiveData
    fun getWalletSelection() = walletSelectionLiveData

    /**
     * A single controller instance is shared by requestController and requestCancelled, so both
     * see the same LiveData.
     */
    private val rideRequests = RideRequestController()

    fun requestController(): RideRequestController = rideRequests

    /** Emits when a submitted ride request is dropped, so the summary clears its selection. */
    fun requestCancelled(): LiveData<Unit> = rideRequests.cancelled

    /**
     * The summary's confirmed ride requests. A request paid from the Airtel wallet (NXTPE, the trip
     * last selected in the estimates loader) while the Airtel wallet is not validated (the last NXTPE
     * validation did not pass) asks for the Airtel mandate instead and is dropped; every other request
     * is handed on through requests(), for the ride flow to order it.
     */
    inner class RideRequestController {
        /**
         * Holds the last ride request that passed the wallet check.
         */
        private val submitted = MutableLiveData<RideRequestParams>()
        private val mandateRequests = MutableLiveData<Unit>()
        /**
         * Internal, so outside code observes it only through requestCancelled on the view model.
         */
        internal val cancelled = MutableLiveData<Unit>()

        fun requests(): LiveData<RideRequestParams> = submitted

        fun airtelMandateRequests(): LiveData<Unit> = mandateRequests

        fun submit(params: RideRequestParams) {
            // If no summary is selected, walletType is null and the request is passed through
            // unchanged.
            val walletType = estimatesLoader.selectedSummary.value?.walletEstimate?.wallet?.walletType
            // The check uses != true, so a missing result also blocks the request. For example,
            // NXTPE with no validation yet run, or a (false, null, flag) result, asks for the
            // mandate.
            if (walletType == WalletType.NXTPE && thirdPartyWalletResult.value?.first != true) {
                mandateRequests.value = Unit
                // The mandate request is set before the cancellation, so the mandate observer is
                // updated before the selection is cleared.
                cancelled.value = Unit
            } else {
                submitted.value = params
            }
        }
    }
}
