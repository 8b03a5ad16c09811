/*
 * Backs the wallet screen. It loads wallets, cards, promos, top-up notifications, country labels
 * and payment limits from use cases and configuration, and publishes each one through a private
 * MutableLiveData that is exposed as read-only LiveData. Choosing a default wallet goes through
 * chooseWallet. For FLEXIPAY and NXTPE that method validates the payment first; otherwise it calls
 * switchDefaultWallet, which persists the choice and then rewrites the isDefault flags through
 * applyDefaultWallet. Card creation and the NXTPE mandate are multi-step flows: a URL is obtained
 * and then polled, and each status goes to dpoStatusData or airtelStatusData. Most subscriptions
 * join the shared disposables, and most errors reach handleFailure with a lambda that reruns the
 * failed method.
 */
package app.screen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.R
import app.base.BaseViewModel2
import app.payment.DpoCardPaymentMethod
import app.repository.ConfigurationRepository2
import app.user.GetLocalUserUseCase
import app.user.GetRemoteUserUseCase
import app.wallet.ui.LimitsInfo
import app.wallet8.AirtelMandatePollingUseCase
import app.wallet8.AirtelMandatePollingUseCase.MandatePollParams
import app.wallet8.AirtelMandateUrlUseCase
import app.wallet8.AirtelMandateUrlUseCase.MandateUrlParams
import app.wallet8.CustomerPaymentValidationParams
import app.wallet8.CustomerPaymentValidationUseCase
import app.wallet8.DeleteAirtelWalletUseCase
import app.wallet8.DeleteAirtelWalletUseCase.Params as DeleteAirtelWalletParams
import app.wallet8.DeleteCardUseCase
import app.wallet8.DeleteCardUseCase.Params as DeleteCardParams
import app.wallet8.DpoCardPollingUseCase
import app.wallet8.DpoCardPollingUseCase.DpoPollParams
import app.wallet8.GetCardUrlsUseCase
import app.wallet8.GetRemoteWalletsUseCase
import app.wallet8.WalletCardsLoader
import app.wallet8.WalletLookupUseCase
import app.wallet8.WalletSyncUseCase
import app.wallet8.WalletTypeUtils
import app.wallet8.WalletUrlUseCase
import app.wallet8.WalletUrlUseCase.Params as WalletUrlParams
import app.wallet8.WalletUserRefreshUseCase
import app.wallet8.GetWalletUpdatesUseCase
import app.wallet8.SaveCardUseCase
import app.wallet8.SaveCardUseCase.Params as SaveCardParams
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.configuration.CountryIso2AlphaCode
import com.gartara.domain.entity.configuration.FeatureName
import com.gartara.domain.entity.dpo_card.CreateCardUrls
import com.gartara.domain.entity.dpo_card.DpoCardCreationStatus
import com.gartara.domain.entity.promo.Promo
import com.gartara.domain.entity.topup.TopUpNotification
import com.gartara.domain.entity.wallet.AirtelMandateStatus
import com.gartara.domain.entity.wallet.Amount
import com.gartara.domain.entity.wallet.CardDetails
import com.gartara.domain.entity.wallet.Wallet
import com.gartara.domain.entity.wallet.WalletType
import domain.service.di.GetPromosUseCase
import event.SingleEvent
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import topup3.RefreshFlags
import topup3.TopUpNotificationObserver
import country.CountryResolutionManager
import java.util.Locale

/**
 * Several parameter names differ from their types; for example, updateDefaultWalletUseCase is a
 * WalletUserRefreshUseCase. The methods below refer to them by parameter name.
 */
class WalletViewModel(
    private val getWalletUpdatesUseCase: GetWalletUpdatesUseCase,
    private val updateDefaultWalletUseCase: WalletUserRefreshUseCase,
    private val getAllDpoCardsUseCase: WalletCardsLoader,
    private val createDpoCardUseCase: GetCardUrlsUseCase,
    private val updateDefaultWalletAsCardUseCase: SaveCardUseCase,
    private val deleteDpoCardUseCase: DeleteCardUseCase,
    private val getPromosUseCase: GetPromosUseCase,
    private val getTopUpUpdatesUseCase: TopUpNotificationObserver,
    private val getRemoteWalletsUseCase: GetRemoteWalletsUseCase,
    private val configurationRepository: ConfigurationRepository2,
    private val labelResolutionManager: CountryResolutionManager<Int>,
    private val getUserUpdatesUseCase: GetRemoteUserUseCase,
    private val checkDpoCardStatusUseCase: DpoCardPollingUseCase,
    private val cachePendingDpoUrlUseCase: WalletUrlUseCase,
    private val getPendingDpoUrlUseCase: WalletLookupUseCase,
    private val nukePendingDpoUrlUseCase: WalletSyncUseCase,
    private val checkForCustomerPaymentValidationUseCase: CustomerPaymentValidationUseCase,
    private val requestAirtelMandateUrlUseCase: AirtelMandateUrlUseCase,
    private val checkAirtelMandateStatusUseCase: AirtelMandatePollingUseCase,
    private val getLocalUserUseCase: GetLocalUserUseCase,
    private val deleteAirtelWalletUseCase: DeleteAirtelWalletUseCase
) : BaseViewModel2() {

    /**
     * The wallet list also carries the current default selection. applyDefaultWallet changes its
     * elements' isDefault flags in place, and chooseWallet, switchDefaultWallet, getDefaultWallet
     * and fetchWallets read those flags.
     */
    private val walletsData = MutableLiveData<List<Wallet>>()
    val walletsView: LiveData<List<Wallet>> = walletsData
    private val topUpNotificationData = MutableLiveData<TopUpNotification>()
    val topUpNotificationView: LiveData<TopUpNotification> = topUpNotificationData
    private val promosData = MutableLiveData<List<Promo>>()
    val promosView: LiveData<List<Promo>> = promosData

    private val failureData = MutableLiveData<Failure>()
    val failureView: LiveData<Failure> = failureData
    private val topUpLoadingData = MutableLiveData<Boolean>()
    val topUpLoadingView: LiveData<Boolean> = topUpLoadingData
    private val userEmailLoadingData = MutableLiveData<Boolean>()
    val userEmailLoadingView: LiveData<Boolean> = userEmailLoadingData
    /**
     * Filled by observeCountryAndCurrencies with the configured country's ISO code, upper-cased
     * using the default locale.
     */
    private val currencyData = MutableLiveData<String>()
    val currencyView: LiveData<String> = currencyData
    private val labelIdData = MutableLiveData<Int>()
    val labelIdView: LiveData<Int> = labelIdData
    private val topUpEnabledData = MutableLiveData<Boolean>()
    val topUpEnabledLiveDataView: LiveData<Boolean> = topUpEnabledData
    /**
     * Fired by observeUserUpdates when the refreshed user's email is null or blank.
     */
    private val emailMissingEventData = MutableLiveData<SingleEvent<Unit>>()
    val emailMissingEventView: LiveData<SingleEvent<Unit>> = emailMissingEventData
    private val cardsData = MutableLiveData<List<DpoCardPaymentMethod>>()
    val cardsView: LiveData<List<DpoCardPaymentMethod>> = cardsData
    private val walletLoadingData = MutableLiveData<Boolean>()
    val walletLoadingView: LiveData<Boolean> = walletLoadingData

    /**
     * Emitted by createDpoCard. When no DPO status has been set yet, any non-null value here makes
     * isDpoCardPending return true.
     */
    private val cardUrlsData = MutableLiveData<SingleEvent<CreateCardUrls>>()
    val cardUrlsView: LiveData<SingleEvent<CreateCardUrls>> = cardUrlsData

    /**
     * Set to PENDING when cachePendingDpoUrl subscribes, and then to each polled status.
     */
    private val dpoStatusData = MutableLiveData<DpoCardCreationStatus>()
    val dpoStatusView: LiveData<DpoCardCreationStatus> = dpoStatusData

    private val airtelStatusData = MutableLiveData<AirtelMandateStatus>()
    val airtelStatusView: LiveData<AirtelMandateStatus> = airtelStatusData

    /**
     * Tracks only the latest cachePendingDpoUrl chain, so a new call can dispose the earlier poll
     * before starting another. The same disposable is also held in disposables.
     */
    private var pendingDpoDisposable: Disposable? = null

    private val limitsData = MutableLiveData<LimitsInfo>()
    val limitsView: LiveData<LimitsInfo> = limitsData

    /**
     * Both labels are registered before observeCountryAndCurrencies resolves the stored one. The
     * four loads then start when the ViewModel is built, without any call from the screen.
     */
    init {
        labelResolutionManager.register(CountryIso2AlphaCode.UGANDA, R.string.str_airtel_uno)
        labelResolutionManager.register(CountryIso2AlphaCode.NIGERIA, R.string.str_airtel_ionic)

        observeTopUpEnabled()
        observeCountryAndCurrencies()
        observeTopUpNotifications()
        loadWalletLimits()
    }

    /**
     * On error, the retry lambda resubscribes to the whole notification stream.
     */
    private fun observeTopUpNotifications() {
        getTopUpUpdatesUseCase
            .observeNotifications(RefreshFlags.normalizeRefresh())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                topUpNotificationData.setValue(it)
            }, {
                handleFailure(it) {
                    observeTopUpNotifications()
                }
            })
            .addTo(disposables)
    }

    /**
     * Runs two independent subscriptions. The country code goes to currencyData and the label
     * resource id goes to labelIdData.
     */
    private fun observeCountryAndCurrencies() {
        addDisposable(
            configurationRepository.getCountryCity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.countryIsoCode.toUpperCase(Locale.getDefault()) }
                .subscribeBy(
                    onSuccess = currencyData::setValue,
                    onError = { handleFailure(it) { observeCountryAndCurrencies() } }
                )
        )

        // The stored country's label; a country with none of its own (or none stored) gets Uganda's.
        addDisposable(
            labelResolutionManager.resolveStored(CountryIso2AlphaCode.UGANDA)
                .subscribeBy(onSuccess = labelIdData::setValue)
        )
    }

    /**
     * Top-up counts as enabled if any feature config is named TOP_UP. An empty feature list
     * publishes false.
     */
    private fun observeTopUpEnabled() {
        addDisposable(
            configurationRepository
                .getFeatures2()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onSuccess = {
                    val isTopUpEnabled = it.any { featureConfig ->
                        featureConfig.featureName == FeatureName.TOP_UP
                    }

                    topUpEnabledData.setValue(isTopUpEnabled)
                }, onError = {
                    handleFailure(it) { observeTopUpEnabled() }
                })
        )
    }

    /**
     * Single.zip publishes only after all three sources succeed. If any one fails, nothing is
     * published, and the retry fetches all three again.
     */
    private fun loadWalletLimits() {
        addDisposable(
            Single.zip(
                configurationRepository.getConfiguration().map { it.airtelPaymentUpperLimit },
                configurationRepository.getCountryCity().map { it.currency },
                getLocalUserUseCase(Unit).map { it.phoneNumber },

                { amount, currency, phone ->
                    val amountLimit = Amount(amount, currency)
                    // For example, an upper limit of 500000 and a currency of UGX become
                    // Amount(500000, UGX), paired with the local user's phone number.
                    LimitsInfo(phone, amountLimit)
                }
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        limitsData.setValue(it)
                    },
                    {
                        handleFailure(it) { loadWalletLimits() }
                    }
                )
        )
    }

    /**
     * combineLatest emits again whenever either source emits. The configuration Single contributes
     * a single value. Each call adds another subscription to disposables.
     */
    fun fetchWallets() {
        Observable.combineLatest(
            getWalletUpdatesUseCase.getWalletUpdates(Unit),
            configurationRepository.getConfiguration().toObservable()
        ) { wallets, configuration ->
            if (configuration.dpoCardEnabled != true) {
                // Card wallets are hidden unless dpoCardEnabled is exactly true, so a null flag
                // hides them too.
                wallets.filter { wallet -> wallet.walletType != WalletType.CARD }
            } else {
                wallets
            }
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Compares the new default type with the one in the list still held in
                // walletsData. On the first emission, oldWallet is null, so a list whose default
                // is CASH counts as a change. A first list with no default gives null on both
                // sides and skips the fallback.
                val defaultWallet = it.firstOrNull { wallet -> wallet.isDefault }?.walletType
                val oldWallet = walletsData.value?.firstOrNull { wallet -> wallet.isDefault }?.walletType
                // The list is published on every emission. Emissions that keep the same default
                // skip the fallback and the user refresh.
                if (defaultWallet != oldWallet) {
                    selectFallbackWallet(it)

                    // When the new default is a card wallet, the user is refreshed. That refresh
                    // leads either to the missing-email event or to fetchCards.
                    if (it.firstOrNull { wallet -> wallet.isDefault && wallet.walletType == WalletType.CARD } != null) {
                        observeUserUpdates()
                    }
                }

                // The list is set only after the comparison above, so that oldWallet reads the
                // previous list.
                walletsData.setValue(it)
            }, {
                handleFailure(it) { fetchWallets() }
            })
            .addTo(disposables)
    }

    /**
     * make sure there is always a default wallet
     */
    private fun selectFallbackWallet(wallets: List<Wallet>) {
        // The fallback runs before fetchWallets stores the new list. chooseWallet and
        // switchDefaultWallet therefore read the previous list from walletsData.
        val defaultWallet = wallets.any { it.isDefault }
        if (!defaultWallet) {
            // The first wallet goes through chooseWallet, so a FLEXIPAY or NXTPE fallback is
            // validated first. An empty list does nothing.
            wallets.firstOrNull()?.let { chooseWallet(it.walletType) }
        }
    }

    /**
     * Every polled status is published. A stream error calls reportFailure and publishes FAILED,
     * and no retry is offered.
     */
    private fun pollAirtelMandateStatus(airtelMandateUrl: String) {
        addDisposable(
            checkAirtelMandateStatusUseCase.pollAirtelMandate(MandatePollParams(airtelMandateUrl))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { mandateStatus ->
                        airtelStatusData.setValue(mandateStatus)
                        // Only SUCCEEDED changes the default wallet. Other statuses are published
                        // and nothing else happens.
                        if (mandateStatus == AirtelMandateStatus.SUCCEEDED) {
                            switchDefaultWallet(WalletType.NXTPE)
                        }
                    },
                    {
                        reportFailure(it)
                        airtelStatusData.setValue(AirtelMandateStatus.FAILED)
                    }
                )
        )
    }

    /**
     * Clears the stored pending URL. Both the result and any error are ignored.
     */
    private fun nukePendingDpoUrl() {
        nukePendingDpoUrlUseCase.syncWallets(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({}, {})
            .addTo(disposables)
    }

    /**
     * Each card is wrapped in a DpoCardPaymentMethod. walletLoadingData stays true from subscribe
     * until the chain terminates.
     */
    fun fetchCards() {
        getAllDpoCardsUseCase.buildUseCaseObservable(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { walletLoadingData.setValue(true) }
            .doOnTerminate { walletLoadingData.setValue(false) }
            .map { cards -> cards.map { card -> DpoCardPaymentMethod(card) } }
            .subscribe({
                // postValue delivers the list on the main thread. saveCard later reads this list
                // back through cardsData.value.
                cardsData.postValue(it)

                // Only the first card marked default is saved. Saving it also makes CARD the
                // default wallet. If no card is marked default, nothing is saved.
                it.firstOrNull { card -> card.isDefault() }?.let { card -> saveCard(card) }
            }, {
                reportFailure(it)
            })
            .addTo(disposables)
    }

    /**
     * The loaded wallets are discarded by ignoreElement. Only the loading flag and any failure
     * reach the screen. doAfterTerminate clears the flag after the subscriber's handlers have run.
     */
    fun loadRemoteWallets() {
        getRemoteWalletsUseCase.getRemoteWallets(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { userEmailLoadingData.setValue(true) }
            .doAfterTerminate { userEmailLoadingData.setValue(false) }
            .ignoreElement()
            .subscribe(
                {},
                { handleFailure(it) { loadRemoteWallets() } }
            )
            .addTo(disposables)
    }

    /**
     * The returned URLs are wrapped in SingleEvent and published. Failures retry the whole
     * request.
     */
    fun createDpoCard() {
        createDpoCardUseCase.getCardUrls(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { walletLoadingData.setValue(true) }
            .doOnTerminate { walletLoadingData.setValue(false) }
            .subscribe({
                cardUrlsData.setValue(SingleEvent(it))
            }, {
                handleFailure(it) { createDpoCard() }
            })
            .addTo(disposables)
    }

    /**
     * After the save succeeds, the code refreshes the user only if the card differs from the
     * default card in cardsData. It then checks for a pending DPO URL and marks CARD as the
     * default wallet locally.
     */
    fun saveCard(card: DpoCardPaymentMethod) {
        updateDefaultWalletAsCardUseCase.saveCard(
            SaveCardParams(CardDetails(card.getLast4(), card.getBrand()))
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { setLoading(true) }
            .doOnTerminate { setLoading(false) }
            .subscribe({
                // If cardsData is null or has no default card, the comparison and the user refresh
                // are skipped.
                cardsData.value
                    ?.firstOrNull { it.isDefault() }
                    ?.toDomainItem()
                    ?.let {
                        if (!card.toDomainItem().isSameCard(it)) { // updated card
                            observeUserUpdates()
                        }
                    }

                // This may restart polling for a card creation that is still pending.
                observePendingDpoUrl()

                // The CARD default is applied locally after the save succeeds, with no further
                // call to updateDefaultWalletUseCase.
                applyDefaultWallet(WalletType.CARD)
            }, {
                handleFailure(it) { saveCard(card) }
            })
            .addTo(disposables)
    }

    /**
     * PENDING is published at once, before any network work. A failed URL request publishes
     * FAILED, and its retry reruns this method, which sets PENDING again.
     */
    fun startAirtelMandate() {
        airtelStatusData.setValue(AirtelMandateStatus.PENDING)

        addDisposable(
            requestAirtelMandateUrlUseCase.requestMandateUrl(
                MandateUrlParams(WalletType.NXTPE.accountKey)
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { url ->
                        pollAirtelMandateStatus(url)
                    },
                    {
                        airtelStatusData.setValue(AirtelMandateStatus.FAILED)
                        handleFailure(it) { startAirtelMandate() }
                    }
                )
        )
    }

    /**
     * On success the default becomes CASH through switchDefaultWallet. That method does nothing if
     * CASH is already the default.
     */
    fun deleteAirtelWallet() {
        addDisposable(
            deleteAirtelWalletUseCase.deleteAirtelWallet(
                DeleteAirtelWalletParams(WalletType.NXTPE.accountKey)
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { setLoading(true) }
                .doAfterTerminate { setLoading(false) }
                .subscribe(
                    { switchDefaultWallet(WalletType.CASH) },
                    { handleFailure(it) { deleteAirtelWallet() } }
                )
        )
    }

    /**
     * The size check reads cardsData as it was before the deletion. A null list counts as 0. For
     * example, with 1 card the default becomes CASH; with 3 cards the user is refreshed, and that
     * refresh calls fetchCards when an email is present.
     */
    fun deleteCard(cardNickName: String) {
        deleteDpoCardUseCase.deleteCard(DeleteCardParams(cardNickName))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { walletLoadingData.setValue(true) }
            .doOnTerminate { walletLoadingData.setValue(false) }
            .subscribe({
                // if there is only ONE card left, that will be deleted, so set default wallet to CASH
                if ((cardsData.value?.size ?: 0) <= 1) {
                    chooseWallet(WalletType.CASH)
                } else {
                    observeUserUpdates()
                }
            }, {
                handleFailure(it) { deleteCard(cardNickName) }
            })
            .addTo(disposables)
    }

    /**
     * An empty or blank key is treated as no pending URL. Any other value restarts polling through
     * cachePendingDpoUrl.
     */
    private fun observePendingDpoUrl() {
        getPendingDpoUrlUseCase
            .getWalletKey(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (!it.isBlank()) {
                    cachePendingDpoUrl(it)
                }
            }, {
                // errors are ignored
            })
            .addTo(disposables)
    }

    /**
     * Observe the user state for email value change
     */
    private fun observeUserUpdates() {
        // The success path either asks for an email or reloads the cards. The error path only
        // republishes the current wallet list.
        getUserUpdatesUseCase(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { walletLoadingData.setValue(true) }
            .doOnTerminate { walletLoadingData.setValue(false) }
            .subscribe({
                if (it.email.isNullOrBlank()) {
                    emailMissingEventData.postValue(SingleEvent(Unit))
                } else {
                    fetchCards()
                }
            }, {
                refreshWallets()
            })
            .addTo(disposables)
    }

    /**
     * a way to refresh list without calling [GetWalletUpdatesUseCase]
     */
    private fun refreshWallets() {
        // ignore the possible null
        walletsData.value?.let {
            // Setting the same list reference again still notifies active observers, so the screen
            // redraws from the stored list.
            walletsData.setValue(it)
        }
    }

    /**
     * Fetch promos
     */
    fun fetchTopUpNotifications() {
        // Loads promos, despite the method's name. Failures are turned into a Failure by toFailure
        // and published on failureData; they do not go through handleFailure.
        getPromosUseCase(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { topUpLoadingData.setValue(true) }
            .doOnTerminate { topUpLoadingData.setValue(false) }
            .subscribe({
                promosData.setValue(it)
            }, {
                failureData.setValue(toFailure(it) { fetchTopUpNotifications() })
            })
            .addTo(disposables)
    }

    /**
     * Persist the newly selected wallet.
     */
    private fun switchDefaultWallet(walletType: WalletType) {
        // ignore the possible null
        val wallets = walletsView.value ?: return
        // Requires the list to contain a default wallet. first throws NoSuchElementException if
        // none is marked default.
        val defaultWallet = wallets.first { it.isDefault }

        // If the requested type is already the default, nothing happens.
        if (defaultWallet.walletType != walletType) {
            // CARD is not persisted here. The user refresh leads to fetchCards, then saveCard,
            // then applyDefaultWallet(CARD), provided a default card exists.
            if (walletType == WalletType.CARD) {
                observeUserUpdates()
            } else {
                // Requires a wallet of the requested type in the list. first throws otherwise.
                val wallet = wallets.first { it.walletType == walletType }

                // The wallet type is passed through WalletTypeUtils.normalizeWalletType before it
                // is sent.
                updateDefaultWalletUseCase.buildUseCaseObservable(
                    WalletTypeUtils.normalizeWalletType(wallet.walletType)
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { setLoading(true) }
                    .doOnTerminate { setLoading(false) }
                    .subscribe({
                        // The local isDefault flags change only after the remote update succeeds.
                        applyDefaultWallet(walletType)
                    }, {
                        // Republishes the unchanged list. The retry then goes through
                        // chooseWallet, so FLEXIPAY and NXTPE are validated again.
                        walletsData.setValue(wallets)
                        handleFailure(it) { chooseWallet(walletType) }
                    })
                    .addTo(disposables)
            }
        }
    }

    /**
     * Returns null when no list has been loaded or when no wallet is marked default.
     */
    fun getDefaultWallet(): WalletType? {
        return walletsView
            .value
            ?.firstOrNull { it.isDefault }?.walletType
    }

    /**
     * Changes the flags in place, so every wallet whose type matches becomes default. For example,
     * [CASH default, CARD] with CARD becomes [CASH not default, CARD default]. If the list is
     * null, an empty list is published instead.
     */
    private fun applyDefaultWallet(walletOfType: WalletType) {
        walletsData.value?.forEach {
            it.isDefault = it.walletType == walletOfType
        }

        walletsData.setValue(walletsData.value ?: emptyList())
    }

    /**
     * Entry point for selecting a wallet, used by the screen and by selectFallbackWallet.
     */
    fun chooseWallet(walletType: WalletType) {
        val wallets = walletsData.value

        // A null list does not return early, so the request goes on to validation or to
        // switchDefaultWallet.
        if (wallets?.any { it.isDefault && it.walletType == walletType } == true) {
            // nothing to do if the current default wallet is already of this type
            return
        }

        // FLEXIPAY and NXTPE must pass customer payment validation before switchDefaultWallet
        // runs.
        if (walletType == WalletType.FLEXIPAY || walletType == WalletType.NXTPE) {
            validatePayment(walletType)
        } else {
            switchDefaultWallet(walletType)
        }
    }

    /**
     * Both outcomes are handled in doOnSuccess and doOnError. The empty subscribe handlers only
     * end the chain.
     */
    private fun validatePayment(walletType: WalletType) {
        checkForCustomerPaymentValidationUseCase.validateCustomerPayment(CustomerPaymentValidationParams(walletType))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setLoading(true) }
            .doOnTerminate { setLoading(false) }
            .doOnSuccess { switchDefaultWallet(walletType) }
            .doOnError {
                // Re-delivers the current list to observers before the failure is handled.
                walletsData.setValue(walletsData.value)
                handleFailure(it) { validatePayment(walletType) }
            }
            .subscribe({}, {})
            .addTo(disposables)
    }

    /**
     * The URL is stored first. andThen starts polling only after the store completes.
     */
    fun cachePendingDpoUrl(cachedDpoUrl: String) {
        pendingDpoDisposable?.dispose()
        pendingDpoDisposable = cachePendingDpoUrlUseCase.buildUseCaseObservable(WalletUrlParams(cachedDpoUrl))
            .andThen(checkDpoCardStatusUseCase.waitForDpoCard(DpoPollParams(cachedDpoUrl)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // PENDING is published when the chain is subscribed.
                dpoStatusData.setValue(DpoCardCreationStatus.PENDING)
            }
            .subscribe({
                // Every status is posted, including intermediate ones.
                dpoStatusData.postValue(it)

                // Once a final state arrives, the stored URL is cleared so observePendingDpoUrl
                // does not restart this poll.
                if (it.isFinalState()) {
                    // this PENDING url is no longer needed
                    nukePendingDpoUrl()
                }
            }, {
                // Both branches publish FAILED. Only errors other than MaxAttemptsTaken are passed
                // to handleFailure with a retry.
                if (it is Failure.MaxAttemptsTaken) {
                    dpoStatusData.postValue(DpoCardCreationStatus.FAILED)
                } else {
                    dpoStatusData.postValue(DpoCardCreationStatus.FAILED)
                    handleFailure(it) { cachePendingDpoUrl(cachedDpoUrl) }
                }
            })
            .apply { addTo(disposables) }
    }

    /**
     * If a DPO status exists, its isPendingState value is returned. Otherwise the result is true
     * once createDpoCard has emitted any card URLs.
     */
    fun isDpoCardPending(): Boolean {
        return if (dpoStatusView.value?.isPendingState() != null) {
            dpoStatusView.value?.isPendingState()!!
        } else {
            cardUrlsView.value != null
        }
    }
}
