/*
 * Backs a wallet screen with LiveData fed by RxJava streams that start as soon as the view model
 * is built. The init block first registers per-country resolutions and then subscribes the observe
 * streams, each added to the base class's disposables. Balance visibility is held in a
 * BehaviorSubject and combined with credit wallet updates, so toggling it re-renders the last
 * wallet. The feature list merges pin protection, top-up status, configured features, the credit
 * wallet, wallet interest and withdraw attention into one screen state. Errors on the wallet and
 * feature streams go to handleFailure with a block that resubscribes.
 */
package app.injectors

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.di.presenters2.GetPendingTopUpUseCase
import app.feature2.FeatureAttentionUseCase
import app.kyc.usecase.ObserveKycStatusUseCase
import app.repository.ConfigurationRepository2
import app.user.ObserveUserUseCase2
import app.wallet.ui.FeatureSet
import app.wallet8.GetWalletUpdatesUseCase
import app.wallet8.LocalWalletsUseCase
import app.wallet8.WalletInterestObserverUseCase
import com.gartara.auth_api.AuthManager
import com.gartara.domain.entity.configuration.CountryIso2AlphaCode
import com.gartara.domain.entity.configuration.Feature
import com.gartara.domain.entity.configuration.FeatureName
import com.gartara.domain.entity.configuration.getCountryCode
import app.injectors.WalletPreviewUI as WalletPreview
import com.gartara.domain.entity.topup.TopUpNotification
import com.gartara.domain.entity.topup.TopUpState
import com.gartara.domain.entity.wallet.Wallet
import com.gartara.domain.entity.wallet.WalletType
import com.gartara.kyc_api.domain.KYCStatus
import com.gartara.wallet_interest_api.domain.WalletInterest
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.rx2.rxSingle
import resource.Resource
import topup3.RefreshFlags
import topup3.TopUpNotificationObserver
import country.CountryResolutionManager
import java.util.concurrent.TimeUnit

/**
 * @see WalletPreview
 */
class WalletFeaturesViewModel internal constructor(
    private val configurationRepository: ConfigurationRepository2,
    private val walletUpdates: GetWalletUpdatesUseCase,
    private val topUpUpdates: TopUpNotificationObserver,
    private val userUpdates: ObserveUserUseCase2,
    private val localWallets: LocalWalletsUseCase,
    private val walletInterestUpdates: WalletInterestObserverUseCase,
    private val upcomingFeaturesResolution: CountryResolutionManager<Boolean>,
    private val walletFeaturesResolution: CountryResolutionManager<FeatureSet>,
    private val kycStatusUpdates: ObserveKycStatusUseCase,
    private val featureAttentionUpdates: FeatureAttentionUseCase,
    private val authManager: AuthManager,
    private val pendingTopUpUpdates: GetPendingTopUpUseCase
) : BaseViewModel2() {

    private val balanceVisibility = BehaviorSubject.createDefault(false)

    private val pinProtectedLiveData = MutableLiveData<Boolean>()
    val pinProtected: LiveData<Boolean>
        get() = pinProtectedLiveData

    private val featuresLiveData = MutableLiveData<FeatureSet>()
    val featureResolution: LiveData<FeatureSet>
        get() = featuresLiveData

    private val walletStateLiveData = MutableLiveData<WalletPreview>()
    val walletState: LiveData<WalletPreview>
        get() = walletStateLiveData

    private val featuresStateLiveData = MutableLiveData<WalletScreenState>()

    val featuresState: LiveData<WalletScreenState>
        get() = featuresStateLiveData

    private val walletInterestLiveData = MutableLiveData<WalletInterest>()

    val walletInterest: LiveData<WalletInterest>
        get() = walletInterestLiveData

    private val kycVerifiedLiveData = MutableLiveData<Boolean>()
    private val kycVerified: LiveData<Boolean>
        get() = kycVerifiedLiveData

    private val mustConsentLiveData = MutableLiveData(false)
    private val mustConsent: LiveData<Boolean>
        get() = mustConsentLiveData


    private val pendingTopUpLiveData = MutableLiveData<Resource<Boolean>>()
    val pendingTopUpState: LiveData<Resource<Boolean>>
        get() = pendingTopUpLiveData

    init {
        initialize()
    }


    //-----------------------------------------------------------------------------------------
    // API
    //-----------------------------------------------------------------------------------------

    fun toggleBalance() {
        // Flips the current value and treats a missing value as false, so the first toggle from
        // the default shows the balance. combineLatest in observeWallet then re-emits with the
        // last wallet.
        balanceVisibility.onNext(!(balanceVisibility.value ?: false))
    }

    fun hideBalance() {
        balanceVisibility.onNext(false)
    }

    /**
     * Each call adds a new subscription, so repeated calls can overlap and post their results in
     * whatever order they finish. postValue is used, so the LiveData updates are safe from any
     * thread.
     */
    fun loadPendingTopUp() {
        pendingTopUpUpdates.getPendingTopUp(Unit).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { pendingTopUpLiveData.postValue(Resource.Loading()) }
            .subscribe({
                // Success carries only the isPending flag of the result, not the pending top-up
                // itself.
                pendingTopUpLiveData.postValue(Resource.Success(it.isPending))
            }, {
                pendingTopUpLiveData.postValue(Resource.Failure(it))
            }).addTo(disposables)
    }


    //-----------------------------------------------------------------------------------------
    // Internal
    //-----------------------------------------------------------------------------------------

    private fun initialize() {
        setupDefaultResolutions()
        observeFeatureResolutions()
        observeWalletFeatures()
        observeWallet()
        observeWalletInterest()
        observeUpcomingFeatures()
        observeKycVerification()
    }

    /**
     * The KYC-enabled flag is read once through a single, while the status stream keeps emitting.
     * combineLatest pairs that flag with each new status only after both sources have produced a
     * value. Errors are swallowed, so the LiveData values are then left unchanged.
     */
    private fun observeKycVerification() {
        val authObserver =
            rxSingle { authManager.interactor.getUser().kycEnabled() }
                .toObservable()

        Observable.combineLatest(
            authObserver, kycStatusUpdates.observeKycStatus(Unit).toObservable()
        ) { kycEnabled, kc -> kycEnabled to kc }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.first) {
                    kycVerifiedLiveData.value = it.second is KYCStatus.Verified
                    mustConsentLiveData.value = it.second is KYCStatus.MustConsentProfileChanges
                } else {
                    // With KYC disabled, the user counts as verified and never needs to consent,
                    // whatever the status says.
                    kycVerifiedLiveData.value = true
                    mustConsentLiveData.value = false

                }
            }, {})
            .addTo(disposables)
    }

    private fun observeUpcomingFeatures() {
        // false is the value passed to resolve, most likely used for countries with no mapping;
        // pinProtected is set only on success, and an error is ignored here.
        configurationRepository.getCountryCity()
            .flatMapMaybe { upcomingFeaturesResolution.resolve(it.countryIsoCode) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    pinProtectedLiveData.value = it
                },
                onError = {}
            ).addTo(disposables)
    }

    /**
     *
     * Stream configurations:
     *
     *    - userUpdates. see [ObserveUserUseCase2]
     *    - topUpUpdates. see [TopUpNotificationObserver]
     *    - configurationRepository. see [ConfigurationRepository2]
     *    - localWallets. see [LocalWalletsUseCase]
     *    - walletInterestUpdates. see [WalletInterestObserverUseCase]
     *    - featureAttentionUpdates. see [FeatureAttentionUseCase]
     *
     */
    private fun observeWalletFeatures() {
        // getFeatures2 is turned into an Observable, so the combined state below is rebuilt only
        // when one of the other five streams emits.
        val walletFeaturesObservable =
            configurationRepository.getFeatures2().toObservable()

        val pinProtectedObservable = userUpdates(Unit).map { it.protectedByPin }

        val topUpUpdatesObservable =
            topUpUpdates.observeNotifications(RefreshFlags.normalizeRefresh())
                .map(TopUpNotification::status)

        // first throws if the wallet list holds no CREDIT wallet. That error ends the combined
        // stream and reaches handleFeaturesError.
        val walletObservable =
            localWallets.getLocalWallets(Unit).map { it.first { wallet -> wallet.walletType == WalletType.CREDIT } }
                .toObservable()


        // No state is built until all six sources have emitted at least once. Subscription waits
        // one second, and an error from any source ends the whole stream.
        Observable.combineLatest(
            pinProtectedObservable,
            topUpUpdatesObservable,
            walletFeaturesObservable, walletObservable,
            walletInterestUpdates.observeWalletInterest2(Unit)
                .toObservable(),
            featureAttentionUpdates(FeatureName.WITHDRAW).toObservable()
        ) { s1, s2, s3, s4, s5, s6 ->
            buildFeatureState(s1, s2, s3, s4, s5, s6)
        }.delaySubscription(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { featuresState -> postFeaturesState(featuresState) }
            ) { error -> handleFeaturesError(error) }
            .addTo(disposables)

    }

    /**
     * Keeps the features shown on the wallet features screen, sorted by their priority there.
     * Only the withdraw feature can be flagged as needing attention.
     */
    private fun buildFeatureState(
        protectedByPin: Boolean,
        topUpStatus: TopUpState,
        features: List<Feature>,
        wallet: Wallet,
        walletInterest: WalletInterest,
        withdrawNeedsAttention: Boolean
    ): WalletScreenState {
        // Keeps a feature if at least one of its showIn entries targets the WALLET_FEATURES
        // screen. Features shown only on other screens are dropped.
        val filtered = features.filter { feature ->
            feature.showIn.any { it.screen == Feature.ShowIn.Screen.WALLET_FEATURES }
        }
        // The wallet interest feature survives only when the raw interest from
        // observeWalletInterest2 is enabled. That value does not pass through the Kenya override
        // applied in observeWalletInterest. The list is then sorted by priority, so priorities 3
        // and 1 come out in the order 1, 3.
        val walletInterestEnabledFix = filtered
            .filter { if (it.featureName == FeatureName.WALLET_INTEREST) walletInterest.isEnabled else true }
            .sortedWith(ShowInPriorityComparator())

        val featuresNeedingAttention = mapOf(FeatureName.WITHDRAW to withdrawNeedsAttention)

        walletInterestEnabledFix.forEach {
            // Sets the flag on the Feature objects themselves, so it changes the same instances
            // the repository returned. Any feature other than WITHDRAW gets false.
            it.needsAttention = featuresNeedingAttention[it.featureName] ?: false
        }

        return WalletScreenState(
            walletFeatureList = walletInterestEnabledFix,
            hasPin = protectedByPin,
            topUpState = topUpStatus,
            wallet = wallet
        )
    }

    private fun defaultFeatureResolution(error: Throwable): FeatureSet {
        // Fall back to the full feature set when the resolution fails
        return FeatureSet.FullFeatureSet
    }

    private fun postFeaturesState(featureState: WalletScreenState) {
        featuresStateLiveData.value = featureState
    }

    /**
     * Must run before the observe methods, because their resolve calls look up these
     * registrations. Kenya is registered only for the wallet feature set, not for the
     * upcoming-features flag.
     */
    private fun setupDefaultResolutions() {
        upcomingFeaturesResolution.apply {
            register(CountryIso2AlphaCode.UGANDA, false)
            register(CountryIso2AlphaCode.NIGERIA, false)
        }
        walletFeaturesResolution.apply {
            register(CountryIso2AlphaCode.UGANDA, FeatureSet.FullFeatureSet)
            register(CountryIso2AlphaCode.NIGERIA, FeatureSet.WalletInterestFeatureSet)
            register(CountryIso2AlphaCode.KENYA, FeatureSet.NoInterestFeatureSet)
        }
    }

    /**
     * subscribeOn moves the country lookup and resolution off the main thread, and the result is
     * delivered on the main thread.
     */
    private fun observeFeatureResolutions() {
        // onErrorReturn ends the stream after an error, so later resolution changes are not
        // delivered.
        // The set registered for the stored country; nothing here makes a country current, so
        // observe() would never emit.
        configurationRepository.getCountryCity()
            .flatMapMaybe { walletFeaturesResolution.resolve(it.countryIsoCode) }
            .toObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { error -> defaultFeatureResolution(error) }
            .subscribeBy(onNext = { featureState ->
                featuresLiveData.value =
                    featureState
            }
            ).addTo(disposables)
    }

    /**
     * The wallet stream keeps only the first CREDIT wallet of each update. If an update has none,
     * first throws and the error goes to handleWalletError.
     */
    private fun observeWallet() {
        Observable.combineLatest(
            walletUpdates.getWalletUpdates(Unit)
                .map {
                    it.first { wallet ->
                        wallet.walletType == WalletType.CREDIT
                    }
                },
            balanceVisibility
        ) { wallet, showBalance ->
            createWalletState(
                wallet = wallet, showBalance = showBalance
            )
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { walletState -> postWalletState(walletState) },
                { error -> handleWalletError(error) }
            )
            .addTo(disposables)
    }

    /**
     * Stream configuration
     *
     * configurationRepository -> [ConfigurationRepository2]
     * walletInterestUpdates -> [WalletInterestObserverUseCase]
     */
    private fun observeWalletInterest() {
        // For each interest emission the stored country is fetched again. In Kenya, a copy is
        // emitted with interest disabled and zero earnings; elsewhere the interest passes through
        // unchanged. Errors are ignored.
        walletInterestUpdates.observeWalletInterest2(Unit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { interest ->
                configurationRepository.getCountryCity().toFlowable().map { city ->

                    when (city.getCountryCode()) {
                        CountryIso2AlphaCode.KENYA -> interest.copy(
                            isEnabled = false,
                            earnings = 0.0
                        )
                        else -> interest
                    }
                }
            }
            .subscribe({ it: WalletInterest? ->
                postWalletInterest(it)
            }, {})
            .addTo(disposables)
    }

    /**
     * A null interest is skipped, so the LiveData keeps its last value.
     */
    private fun postWalletInterest(it: WalletInterest?) {
        it?.let {
            walletInterestLiveData.value = it
        }
    }

    private fun postWalletState(walletDisplayState: WalletPreview) {
        walletStateLiveData.value = walletDisplayState
    }

    private fun handleWalletError(error: Throwable) {
        // The retry block calls observeWallet, which subscribes a new stream and adds it to
        // disposables.
        handleFailure(error) {
            observeWallet()
        }
    }

    private fun handleFeaturesError(error: Throwable) {
        // The retry block re-runs observeWalletFeatures, including its one-second delay before
        // subscribing.
        handleFailure(error) {
            observeWalletFeatures()
        }
    }

    private fun createWalletState(wallet: Wallet, showBalance: Boolean): WalletPreview {
        return WalletPreview(
            wallet = wallet,
            obfuscateBalance = !showBalance
        )
    }

    /**
     * Compares by the priority of the first showIn entry for WALLET_FEATURES. A missing priority
     * sorts before any value, and a non-Feature argument throws ClassCastException.
     */
    class ShowInPriorityComparator : Comparator<Any> {
        override fun compare(o1: Any, o2: Any): Int {
            val priority1 =
                (o1 as Feature).showIn.firstOrNull { it.screen == Feature.ShowIn.Screen.WALLET_FEATURES }?.priority
            val priority2 = (o2 as Feature).showIn.firstOrNull {
                it.screen == Feature.ShowIn.Screen.WALLET_FEATURES
            }?.priority
            return compareValues(priority1, priority2)
        }
    }
}
