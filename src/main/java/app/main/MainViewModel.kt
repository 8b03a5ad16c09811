package app.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import com.gartara.auth_api.AuthManager
import com.gartara.auth_api.domain.User
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.order.Receipt
import com.gartara.domain.entity.promo.PromoX
import com.gartara.domain.entity.ratingseriver.TripFareData
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.topup.TopUpNotification
import com.gartara.domain.entity.transaction.CashbackNotification
import com.gartara.domain.entity.wallet.Wallet
import com.gartara.domain.entity.wallet.WalletType
import com.gartara.domain.entity.withdraw.WithdrawStatus
import app.communication2.UnreadCommunicationCountUseCase
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.rx2.rxSingle
import normedor.domain.NormeDorVehicleUseCase
import app.order.usecase.GetOrderUseCase
import app.order.usecase.OrderIdResolver
import domain.service.di.GetPromosUseCase
import app.realtime.RealTimeStatusManager
import app.repository.ConfigurationRepository2
import app.repository.OrderRepository
import app.repository.PromoRepository
import app.repository.RatingRepository
import rx.retryWithBackoff
import app.di.providers2.ServiceRepositoryProvider
import app.di.factories.GetServicesUseCase
import app.injection.services.ShouldRefreshConfigUseCase
import app.injection.services.SyncCityUseCase
import topup3.RefreshFlags
import topup3.SetPendingTopUpUseCase
import topup3.TopUpNotificationObserver
import app.di.presenters2.GetCashbackNotificationsUseCase
import app.di.presenters2.GetPendingTopUpUseCase
import app.di.presenters2.TransactionNotificationsUseCase
import app.user.RegisterFcmTokenUseCase
import app.wallet8.BusinessLimitChecker
import app.wallet8.BusinessWalletSummaryUseCase
import app.wallet8.GetWalletUpdatesUseCase
import app.wallet8.WalletInterestFeatureUseCase
import app.params.ConfirmPayUseCase
import app.params.ObserveWithdrawStatusUseCase

/**
 * Holds the state for the main screen. Construction starts the realtime service, token
 * registration, the notification streams, the promo loads and the configuration checks. It also
 * creates rideTripViewModel, which owns the ride and trip state that this class feeds through
 * postPromo, publishOrderResult, postTripFare and related calls. Screen-triggered work starts only
 * through the public fetch, observe, refresh and check methods.
 */
class MainViewModel(
    private val getWalletUpdatesUseCase: GetWalletUpdatesUseCase,
    private val isSavingsFeatureEnabledUseCase: WalletInterestFeatureUseCase,
    private val getTransactionUpdatesUseCase: TransactionNotificationsUseCase,
    private val getTopUpUpdatesUseCase: TopUpNotificationObserver,
    private val updateFcmTokenUseCase: RegisterFcmTokenUseCase,
    private val getCommunicationBadgeUpdatesUseCase: UnreadCommunicationCountUseCase,
    private val refreshFarPickupAddressSettingUseCase: SyncCityUseCase,
    private val getWithdrawStatusUpdatesUseCase: ObserveWithdrawStatusUseCase,
    private val checkSavedWithdrawStatus: ConfirmPayUseCase,
    private val getCashbackUpdatesUseCase: GetCashbackNotificationsUseCase,
    private val getPromosUseCase: GetPromosUseCase,
    private val gartaRaRealtimeUpdatesService: RealTimeStatusManager,
    private val getOrderDetailsUseCase: GetOrderUseCase,
    private val ratingServiceRepository: RatingRepository,
    private val serviceRepositoryHelper: ServiceRepositoryProvider,
    private val getCurrentServicesUseCase: GetServicesUseCase,
    private val getNormeDorMappingUseCase: NormeDorVehicleUseCase,
    private val shouldShowRequestNotificationPermissionUseCase: ShouldRefreshConfigUseCase,
    private val promoRepository: PromoRepository,
    private val authManager: AuthManager,
    private val configurationRepository: ConfigurationRepository2,
    private val orderRepository: OrderRepository,
    private val getPendingWalletTopUp: GetPendingTopUpUseCase,
    private val setTopUpNotificationAsPendingUseCase: SetPendingTopUpUseCase,
    private val getBusinessWalletSummaryUseCase: BusinessWalletSummaryUseCase,
    private val validateCentralWalletUseCase: BusinessLimitChecker
) : BaseViewModel2() {
    // Passes rateRide and refreshNormeDorData as callbacks, so the child view model can start
    // rating and tier refreshes through this view model's subscriptions and error handling.
    val rideTripViewModel: RideTripViewModel = RideTripViewModel(::rateRide, ::refreshNormeDorData)
    // This is a hot subject, so a subscriber gets only the notifications emitted after it
    // subscribes. Its values come from the merged top-up and transaction streams started in
    // observeTopUpNotifications.
    private val _topUpNotifications = PublishSubject.create<TopUpNotification>()
    val topUpNotifications: Observable<TopUpNotification> = _topUpNotifications
    // Written with postValue from observeUnreadCount, so the latest unread count reaches the
    // observer asynchronously even though the stream is already observed on the main thread.
    private val _unreadCountLiveData = MutableLiveData<Int>()
    val unreadCountLiveData: LiveData<Int> = _unreadCountLiveData
    // Holds only the CREDIT wallet picked out in fetchCreditWallet, and stays unset until that
    // method is called.
    private val _walletLiveData = MutableLiveData<Wallet>()
    val walletLiveData: LiveData<Wallet> = _walletLiveData
    private val _savingsEnabledLiveData = MutableLiveData<Boolean>()
    val savingsEnabledLiveData: LiveData<Boolean> = _savingsEnabledLiveData
    // Receives only non-null statuses from observeWithdrawStatus, so a null emission leaves the
    // last status in place.
    private val _withdrawStatusLiveData = MutableLiveData<WithdrawStatus>()
    val withdrawStatusLiveData: LiveData<WithdrawStatus> = _withdrawStatusLiveData

    private val _cashbackLiveData = MutableLiveData<CashbackNotification>()
    val cashbackLiveData: LiveData<CashbackNotification> = _cashbackLiveData


    // Kept apart from disposables so that refreshTripRating can cancel pending last-trip and order
    // requests without touching the other subscriptions. Because it is added to disposables,
    // disposing that container also disposes this one.
    private val orderCompositeDisposable = CompositeDisposable().apply { addTo(disposables) }
    // Cleared at the start of each checkLastMpesaBill call, so only the newest bill check can
    // update rideTripViewModel.
    private val mpesaCompositeDisposable = CompositeDisposable().apply { addTo(disposables) }
    // Starts false and changes only through loadBusinessSummary or validateCentralWallet.
    private val _businessAccountFlag = MutableLiveData(false)
    val businessAccountFlag: LiveData<Boolean> = _businessAccountFlag

    // Every call here subscribes or runs immediately while the view model is being constructed.
    // Each subscription is tied to disposables, except the synchronous permission check.
    init {

        // This acquire is paired with the release in onCleared, so it must run exactly once per
        // instance.
        gartaRaRealtimeUpdatesService.acquire()
        updateFcmToken()
        observeUnreadCount()
        observeTopUpNotifications()
        prefetchFarPickupAddress()
        loadPromos()
        observeWithdrawStatus()
        observeCashback()
        checkNotificationPermission()
        getVoucherEngine()
        observePendingTopUp()
        loadCountry(configurationRepository)

    }


    // Fire-and-forget: the registration result and any error are both discarded.
    private fun updateFcmToken() {
        updateFcmTokenUseCase(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { },
                { error -> }
            )
            .addTo(disposables)
    }

    // The promos themselves are dropped here. On error, handleFailure receives a retry lambda that
    // calls loadPromos again from scratch.
    private fun loadPromos() {
        getPromosUseCase(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
            }, { error ->
                handleFailure(error) { loadPromos() }
            })
            .addTo(disposables)
    }

    private fun observeTopUpNotifications() {
        // The two sources feed one subscription: transaction notifications are wrapped as
        // TopUpNotification so both share the subject's type. An error from either source ends the
        // merged stream, and the retry resubscribes to both.
        Observable.merge(
            getTopUpUpdatesUseCase.observeNotifications(RefreshFlags()),
            getTransactionUpdatesUseCase.observeNotifications(Unit).map { TopUpNotification(it) }
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { notification ->
                    _topUpNotifications.onNext(notification)
                },
                { error ->
                    routeFailure(toFailure(error) { observeTopUpNotifications() })
                }
            )
            .addTo(disposables)
    }

    // Gets the current user through a coroutine wrapped as a Single, then requests that user's
    // PromoX. Loading is shown from subscription until the request ends either way. Errors are
    // ignored.
    private fun getVoucherEngine() {
        rxSingle { authManager.interactor.getUser() }
            .flatMap(this::fetchPromoXForUser)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                setLoading(true)
            }
            .doFinally { setLoading(false) }
            .subscribe(
                {
                    // A promo with no details or no id is dropped. Otherwise it is posted only if
                    // configurationRepository does not report that id as already applied, so an
                    // applied promo is not offered twice.
                    it?.promoXDetails?.id?.let { promoId ->
                        if (!configurationRepository.isPromoCodeApplied(promoId)) {
                            rideTripViewModel.postPromo(it)
                        }
                    }
                },
                { error ->
                }
            )
            .addTo(disposables)
    }

    // Retries with the action stored inside the failure, which callers build with toFailure and a
    // lambda that repeats their own call.
    private fun showFailure(failure: Failure) = handleFailure(failure, failure.retryAction)

    private fun fetchPromoXForUser(user: User): Single<PromoX> {
        return promoRepository.getPromoX(user.id ?: "")
    }

    // Each emitted wallet list is reduced to its first CREDIT wallet. A list without one makes
    // first throw NoSuchElementException, which reaches the error handler and its retry. Each call
    // adds another subscription.
    fun fetchCreditWallet() {
        getWalletUpdatesUseCase.getWalletUpdates(Unit)
            .map { wallets -> wallets.first { it.walletType == WalletType.CREDIT } }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { creditWallet -> _walletLiveData.postValue(creditWallet) },
                { error -> handleFailure(error) { fetchCreditWallet() } }
            )
            .addTo(disposables)
    }

    // Observed on the main thread, which is why the value can be set directly rather than posted.
    fun observeSavingsEnabled() {
        isSavingsFeatureEnabledUseCase.isWalletInterestAvailable(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { enabled ->
                _savingsEnabledLiveData.value = enabled
            }
            .addTo(disposables)
    }

    // The use case is subscribed on the io scheduler and results are delivered on the main thread.
    // On error, the retry re-subscribes by calling this method again.
    private fun observeWithdrawStatus() {

        getWithdrawStatusUpdatesUseCase.execute(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { status -> status?.let {
                    _withdrawStatusLiveData.postValue(it)
                } },
                { error -> handleFailure(error) { observeWithdrawStatus() } }
            )
            .addTo(disposables)
    }

    // Runs the saved-status check on io. Its result and any error are discarded.
    fun refreshSavedWithdrawStatus() {
        checkSavedWithdrawStatus.execute(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { },
                { error -> }
            )
            .addTo(disposables)
    }


    // Retrieve business wallet summary
    fun loadBusinessSummary() {
        // The flag is decided in two stages. A user wallet sets it to false straight away. Any
        // other wallet leaves it untouched until validateCentralWallet finishes.
        getBusinessWalletSummaryUseCase.getBusinessSummary(BusinessWalletSummaryUseCase.BusinessSummaryParams(false))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { summary ->
                if (summary.isUserWallet) {
                    _businessAccountFlag.value = false
                } else {
                    // Not a user wallet: validate the central wallet
                    validateCentralWallet()
                }
            }
            .doOnError { error ->
            }
            .subscribe({ }, { })
            .addTo(disposables)
    }

    // Check if everything passes
    private fun validateCentralWallet() {
        // Only a Valid result writes the flag, taking its needApproval value. Any other result or
        // an error keeps the previous flag.
        validateCentralWalletUseCase.checkBusinessWallet(BusinessLimitChecker.Params(0)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { result ->
                if (result is BusinessLimitChecker.ValidationResult.Valid){
                    _businessAccountFlag.value = result.needApproval
                }
            }
            .doOnError { error ->

            }
            .subscribe().addTo(disposables)
    }

    // Loads every rating breakdown and picks the one whose ratingIndex equals the given rating.
    // For example, rating 4 submits the id of the entry with ratingIndex 4. If no entry matches,
    // nothing is submitted. A successful submit is followed by a promo reload. A failure at either
    // stage retries the whole method with the same arguments.
    private fun rateRide(breakDownId: String, tripId: String, rating: Int, rideType: RideType) {
        ratingServiceRepository.getAllRatingBreakdownByRideType()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setLoading(true) }
            .doFinally { setLoading(false) }
            .subscribe(
                { ratings ->
                    ratings.firstOrNull { it.ratingIndex == rating }?.let { selectedRating ->
                        ratingServiceRepository.submitRating(
                            breakDownId,
                            tripId,
                            "",
                            selectedRating.id,
                            mutableListOf(),
                            rideType
                        )
                            .andThen(getPromosUseCase(Unit))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                { promos ->
                                },
                                { error ->
                                    showFailure(toFailure(error) { rateRide(breakDownId, tripId, rating, rideType) })
                                })
                            .addTo(disposables)
                    }
                },
                { error ->
                    showFailure(toFailure(error) { rateRide(breakDownId, tripId, rating, rideType) })
                })
            .addTo(disposables)
    }

    fun refreshTripRating() {
        // Cancels the previous last-trip lookup and any fetchOrder it started, so a late reply
        // from an older refresh cannot publish an outdated order.
        orderCompositeDisposable.clear()
        ratingServiceRepository.getLastTrip()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { lastTrip ->
                if (!lastTrip.isRated) {
                    // Last trip not rated yet: load its order so it can be rated
                    fetchOrder(lastTrip.tripId)
                } else {
                    // A rated last trip means there is nothing to rate. A lookup error below has
                    // the same effect.
                    rideTripViewModel.clearOrderResult()
                }
            }
            .doOnError { error ->
                rideTripViewModel.clearOrderResult()
            }
            .subscribe({ }, { })
            .addTo(orderCompositeDisposable)
    }



    private fun observeUnreadCount() {
        getCommunicationBadgeUpdatesUseCase.observeUnreadCount(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { count -> _unreadCountLiveData.postValue(count) },
                { error ->
                    handleFailure(error) { observeUnreadCount() }
                }
            )
            .addTo(disposables)
    }

    // The sync runs on io and is retried through retryWithBackoff. A final error is swallowed.
    private fun prefetchFarPickupAddress() {
        addDisposable(
            refreshFarPickupAddressSettingUseCase.execute(Unit)
                .retryWithBackoff(3, 4.0)
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { })
        )
    }


    // addDisposable ties this subscription to the view model's lifetime, just as addTo does
    // elsewhere. An error retries by calling this method again.
    private fun observeCashback() {
        addDisposable(
            getCashbackUpdatesUseCase.observeCashbackNotifications(Unit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ notification ->
                    _cashbackLiveData.postValue(notification)
                }, { error ->
                    handleFailure(error) { observeCashback() }
                })
        )
    }

    private fun checkNotificationPermission() {
        // Checked once, synchronously, during construction. A later change is seen only if this
        // method is called again.
        if (shouldShowRequestNotificationPermissionUseCase.shouldRefreshConfig()) {
            rideTripViewModel.requestRefresh()
        }
    }

    // Ride and send services are watched by two independent subscriptions, and each call to this
    // method adds another pair. Errors from either stream are ignored.
    fun observeServices() {
        getCurrentServicesUseCase
            .getServices(params = GetServicesUseCase.Params(KnownServiceTypes.RIDE))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ services -> handleRideServices(services) }, { error -> })
            .addTo(disposables)

        getCurrentServicesUseCase
            .getServices(params = GetServicesUseCase.Params(KnownServiceTypes.SEND))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ services -> handleSendServices(services) }, { error -> })
            .addTo(disposables)
    }

    private fun handleRideServices(services: List<Service>) {
        // Only rides in the DROPPEDOFF state are completed. For example, a ride still in progress,
        // or a send service in the same list, is left alone.
        services
            .filter { it is Service.Ride && it.state == Service.State.DROPPEDOFF }
            .forEach { completeOrder(it) }
    }

    private fun handleSendServices(services: List<Service>) {
        // Mirrors handleRideServices but keeps only Service.Send entries in the DROPPEDOFF state.
        services
            .filter { it is Service.Send && it.state == Service.State.DROPPEDOFF }
            .forEach { completeOrder(it) }
    }

    private fun completeOrder(service: Service) {
        // The repository is chosen from the service's own known type, and the entry is removed by
        // the order id taken from that service.
        serviceRepositoryHelper
            .getServiceRepository(service.toKnownServiceType())
            .removeService(service.obtainOrderId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
            .addTo(disposables)
    }

    // REFRESH MULTI-TIER DATA
    private fun refreshNormeDorData() {
        // Called back from rideTripViewModel. A non-null mapping list is posted to it, and a null
        // list or an error changes nothing.
        getNormeDorMappingUseCase.execute(true)
            .doOnSuccess { listOfTierData ->
                listOfTierData?.let { _ ->
                    rideTripViewModel.postTierVehicleMappings(listOfTierData)
                }
            }
            .doOnError{

            }
            .subscribe({ }, { })
            .addTo(disposables)
    }

    override fun onCleared() {
        // Released before super.onCleared, so the service is released even though the base class
        // runs its own cleanup afterwards.
        gartaRaRealtimeUpdatesService.release() // Release ref counter acquired in constructor
        super.onCleared()
    }

    fun checkLastMpesaBill(showBillPending: Boolean) {
        // Cancels any earlier bill check still in flight, so results cannot arrive out of order.
        mpesaCompositeDisposable.clear()
        orderRepository.checkLastMpesaBill()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { lastMpesa ->
                if (lastMpesa.mpesaStatus != Receipt.PaymentProcessState.PENDING &&
                    lastMpesa.mpesaStatus != Receipt.PaymentProcessState.FAILED
                ) {
                    rideTripViewModel.clearCurrentOrderUuid()
                } else {
                    rideTripViewModel.currentOrderUuid = lastMpesa.rideUUID
                    if (showBillPending) {
                        rideTripViewModel.postTripFare(
                            TripFareData.TripBillPending(
                                lastMpesa.rideUUID,
                                lastMpesa.total,
                                lastMpesa.currency,
                                lastMpesa.telcoInstitution
                            )
                        )
                    }
                }
            }
            .doOnError { error ->
                if (error == Failure.NotFound) {
                    rideTripViewModel.clearCurrentOrderUuid()
                }
            }
            .subscribe({ }, { })
            .addTo(mpesaCompositeDisposable)
    }

    // FETCH ORDER
    private fun fetchOrder(orderId: String) {
        // The id is resolved before the request, but the result is published under the id as
        // passed in. Added to orderCompositeDisposable so that the next refreshTripRating cancels
        // it. An error clears the order result.
        getOrderDetailsUseCase.execute(OrderIdResolver.resolveOrderId(orderId))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { order -> rideTripViewModel.publishOrderResult(orderId,order) },
                { rideTripViewModel.clearOrderResult() }
            )
            .addTo(orderCompositeDisposable)
    }

    private fun observePendingTopUp() {
            // The top-up notification is marked pending only when isPending is true. The
            // completable from that call is turned into a Single so both branches return the same
            // type for flatMap. On error, the retry calls this method again.
            getPendingWalletTopUp.getPendingTopUp(Unit)
                .flatMap { pendingTopUp ->
                    if (pendingTopUp.isPending) {
                        setTopUpNotificationAsPendingUseCase.setPendingNotification(Unit)
                            .toSingle { }
                    } else {
                        Single.create{ }
                    }
                }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { },
                { error ->
                    handleFailure(error) { observePendingTopUp() }
                }
            )
            .addTo(disposables)
    }
}
