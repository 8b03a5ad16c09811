/*
 * Builds the home screen state by joining configuration, user, wallet, promo, KYC, news, pop-up
 * and ride or send service streams into LiveData fields that the screen observes. Results are
 * delivered on the Android main thread. Each subscription is recorded in a disposable set, so
 * clearing that set stops it. Features are loaded as one list, cut down and sorted for the home
 * grid, then patched in place as ride and send service updates arrive. A change of stored country
 * or city reloads the splash state, and refreshConfigurations resolves location, environment and
 * settings again before it restarts the session stream.
 */
package app.di.ui2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import app.cache.di.DialogConfig
import core.EnvironmentManager
import app.deposit.inject.GetRealTimeStatusUseCase
import app.di.factories.ObserveServicesUseCase
import app.di.factories.RideOptions as ServiceUpdatesParams
import app.config2.SbEnvironment as EnvironmentConfig
import di.core.ClearCartUseCase
import di.core.FoodFlagUseCase
import app.dradavel.DradaVelStatusChecker
import app.injection.services.GetStoredFcmIdUseCase
import app.injection.services.SetPreferenceUseCase
import app.injection.services.SplashInitWithAnalyticsUseCase
import app.injection.services.SplashResult as SplashState
import app.kyc.usecase.RefreshKycStatusUseCase
import app.location.GpsLocationFetcher
import app.location.LocationPriority
import app.news.NewsFetcher
import news2.NewsItem
import news2.NewsItemMapper
import domain.service.di.GetPromoServicesUseCase as GetLocalPromosUseCase
import domain.service.di.GetPromoRewardsUseCase
import domain.service.di.PromoStreamUseCase
import domain.service.di.RewardsParams
import app.remoteconfig.RemoteConfigKey
import app.remoteconfig.RemoteConfigReader
import app.repository.ConfigurationRepository2
import app.repository.RideRepository
import app.ui.factory.SendAvailabilityUseCase
import app.user.GetLocalUserUseCase
import app.user.ObserveUserUseCase2
import app.user.ShouldOnboardUserUseCase
import app.utils.retryObservable
import app.utils.retrySingle
import app.wallet8.GetRemoteWalletsUseCase
import app.wallet8.LocalWalletsUseCase
import app.wallet8.WalletInterestEnabledUseCase
import com.gartara.auth_api.AuthManager
import com.gartara.auth_api.domain.User
import com.gartara.domain.entity.android.GpsLocation
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.base.OptionalBox
import com.gartara.domain.entity.configuration.CountryCity
import com.gartara.domain.entity.configuration.CountryIso2AlphaCode
import com.gartara.domain.entity.configuration.Feature
import com.gartara.domain.entity.configuration.FeatureName
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.configuration.PromoService
import com.gartara.domain.entity.configuration.Settings
import com.gartara.domain.entity.promo.PromoXRewards
import com.gartara.domain.entity.realtimestatus.RealTimeStatus
import com.gartara.domain.entity.ride.RideType
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.ride.WhereIAm
import com.gartara.domain.entity.wallet.Wallet
import com.gartara.domain.entity.wallet.WalletType
import com.gartara.dradavel_api.domain.InAppReviewStatus
import com.gartara.kyc_api.domain.KYCStatus
import app.base.BaseViewModel2
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.rx2.rxSingle
import timber.log.Timber

/**
 * All collaborators come in through the internal constructor. The instance starts work in init,
 * and the screen then drives it through loadHome, observeSession, refreshConfigurations and the
 * other public calls.
 */
class HomeViewModel internal constructor(
    private val newsUseCase: NewsFetcher,
    private val serviceUpdatesUseCase: ObserveServicesUseCase,
    private val isFoodShoppingDialogCompletedUseCase: FoodFlagUseCase,
    private val setFoodShoppingDialogAsCompletedUseCase: ClearCartUseCase,
    private val setHomePopUpVersionUseCase: SetPreferenceUseCase,
    private val getHomePopUpVersionUseCase: GetStoredFcmIdUseCase,
    private val getLocalPromosUseCase: GetLocalPromosUseCase,
    private val isWalletInterestEnabledUseCase: WalletInterestEnabledUseCase,
    private val getLocalWalletUseCase: LocalWalletsUseCase,
    private val getLocalPromoUpdatesUseCase: PromoStreamUseCase,
    private val refreshKYCVerificationStatusUseCase: RefreshKycStatusUseCase,
    private val getUserUpdatesUseCase: ObserveUserUseCase2,
    private val getLocalUserUseCase: GetLocalUserUseCase,
    private val checkDradaVelStatusUseCase: DradaVelStatusChecker,
    private val shouldOnboardUserUseCase: ShouldOnboardUserUseCase,
    private val remoteConfig: RemoteConfigReader,
    private val getSplashStateUseCase: SplashInitWithAnalyticsUseCase,
    private val configurationRepository: ConfigurationRepository2,
    private val getLocationRefreshesUseCase: GpsLocationFetcher,
    private val rideRepository: RideRepository,
    private val authManager: AuthManager,
    private val getRemoteWalletsUseCase: GetRemoteWalletsUseCase,
    private val getPromoXRewardsUseCase: GetPromoRewardsUseCase,
    private val environmentManager: EnvironmentManager,
    private val isSendTutorialCompletedUseCase: SendAvailabilityUseCase,
    private val getRealTimeStatusUseCase: GetRealTimeStatusUseCase
) : BaseViewModel2() {

    // Holds the home grid in display order. loadCountryConfiguration empties it,
    // updateHomeFeatures replaces it, and the ride and send updates rewrite single entries in it.
    private val mutableFeatures = MutableLiveData<List<Feature>>()
    val features: LiveData<List<Feature>> = mutableFeatures

    private val mutableNews = MutableLiveData<List<NewsItem>>()
    val news: LiveData<List<NewsItem>> = mutableNews

    // Receives Failure values built by toFailure for news load errors. Other streams report
    // through errors or the base class helpers instead.
    private val mutableFailure = MutableLiveData<Failure>()
    val failure: LiveData<Failure> = mutableFailure

    // Starts as false so that observers see a defined value before the stored flag has been read.
    private val mutableFoodShoppingDialogCompleted = MutableLiveData<Boolean>(false)
    val foodShoppingDialogCompleted: LiveData<Boolean> = mutableFoodShoppingDialogCompleted

    private val mutableRequiresStatusAcknowledgement = MutableLiveData<Boolean>(false)
    val requiresStatusAcknowledgement: LiveData<Boolean> = mutableRequiresStatusAcknowledgement

    private val mutableMustConsentProfileChanges = MutableLiveData<Boolean>(false)
    // Observers get this through distinctUntilChanged, so repeated KYC refreshes with the same
    // answer do not notify them again.
    val mustConsentProfileChanges: LiveData<Boolean> = mutableMustConsentProfileChanges.distinctUntilChanged()

    private val mutablePopUp = MutableLiveData<DialogConfig.TitledMessageDialogConfig>()
    val popUp: LiveData<DialogConfig.TitledMessageDialogConfig> = mutablePopUp

    private val mutableInAppReviewQualified = MutableLiveData<Boolean>()
    val inAppReviewQualified: LiveData<Boolean> = mutableInAppReviewQualified

    // A BehaviorSubject keeps the last value. This lets getKycEnabled push before or after
    // observeKycStatus subscribes without the value being lost.
    private val kycEnabledSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    private val mutableWallet = MutableLiveData<Wallet>()
    // Observers see a wallet only when it differs by equals from the previous one.
    val wallet: LiveData<Wallet> = mutableWallet.distinctUntilChanged()

    private val mutableUser = MutableLiveData<User>()
    val user: LiveData<User> = mutableUser

    private val mutableProtectedByPin = MutableLiveData<Boolean>()
    val protectedByPin: LiveData<Boolean> = mutableProtectedByPin

    private val mutableOnboardingRequired = MutableLiveData<Boolean>()
    val onboardingRequired: LiveData<Boolean> = mutableOnboardingRequired

    // Posted by loadCountryConfiguration. While it has no value, loadPromoRewards does nothing.
    private val mutableCityAndSettings = MutableLiveData<Pair<SplashState, CountryCity?>>()
    val cityAndSettings: LiveData<Pair<SplashState, CountryCity?>> = mutableCityAndSettings

    // Collects raw Throwables from the session, wallet, splash state and auth user streams.
    private val mutableErrors = MutableLiveData<Throwable>()
    val errors: LiveData<Throwable> = mutableErrors

    private val mutableRideService = MutableLiveData<Service.Ride>()
    val rideService: LiveData<Service.Ride> = mutableRideService

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    private val mutablePromoRewards = MutableLiveData<List<PromoXRewards>>()
    val promoRewards: MutableLiveData<List<PromoXRewards>> = mutablePromoRewards

    private val mutableSendTutorialCompleted = MutableLiveData<Boolean>()
    val sendTutorialCompleted: LiveData<Boolean> = mutableSendTutorialCompleted

    private val mutableWallets = MutableLiveData<List<Wallet>>()
    val wallets: LiveData<List<Wallet>> = mutableWallets

    // Each group can be cleared on its own, so one stream can restart without touching the others.
    // CompositeDisposable.clear disposes the members but keeps the container usable.
    private val userDisposables = CompositeDisposable()
    private val rideDisposables = CompositeDisposable()
    private val sendDisposables = CompositeDisposable()
    private val promoDisposables = CompositeDisposable()
    private val realTimeDisposables = CompositeDisposable()
    // Changed only by observeCountry. It is the value a newly read country and city is compared
    // with before a reload.
    private var currentCity: CountryCity? = null
    val cityCode: CountryCity?
        get() = currentCity

    init {
        // Loading is raised at construction and lowered again at the start of loadHome.
        setLoading(true)

        // currentCity is still null here, so the first country and city read successfully always
        // differs and triggers loadCountryConfiguration.
        observeCountry()

        // Linking each group into disposables means that disposing the shared set also disposes
        // every group.
        userDisposables.addTo(disposables)
        rideDisposables.addTo(disposables)
        sendDisposables.addTo(disposables)
        promoDisposables.addTo(disposables)
        realTimeDisposables.addTo(disposables)
    }

    // Clearing first removes any earlier session subscription, including a pending hourly repeat,
    // before a new one starts.
    fun observeSession() {
        userDisposables.clear()
        mutableLoading.postValue(true)
        userUpdatesSubscribe()
    }

    // combineLatest emits only once both sources have produced a value. The remote wallets Single
    // emits once, so every later pair reuses those wallets with each new user. When the user
    // stream completes, repeatWhen subscribes to it again one hour later. distinctUntilChanged
    // drops a pair equal to the previous one. Each emission stores the wallets and the user and,
    // when the user id is not null, loads the feature flags for that id.
    private fun userUpdatesSubscribe() = Observable.combineLatest(
        getRemoteWalletsUseCase.getRemoteWallets(Unit).toObservable(),
        getUserUpdatesUseCase(Unit).repeatWhen { observable ->
            observable.delay(1L, TimeUnit.HOURS)
        },
        BiFunction<List<Wallet>, User, Pair<List<Wallet>, User>> { wallet, user ->
            Pair(wallet, user)
        })
        .retryObservable(10, 2.0)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .distinctUntilChanged()
        .subscribeBy(onNext = { (wallet, user) ->
            mutableLoading.postValue(false)
            mutableWallets.postValue(wallet)
            mutableUser.value = user
            user.id?.let { loadCountryConfig(it) }
        }, onError = { e ->
            mutableLoading.postValue(false)
            mutableErrors.postValue(e)
        })
        .addTo(userDisposables)

    // Takes the first low-priority location within 2000 ms and turns it into a WhereIAm. If the
    // location step or that lookup fails or times out, it falls back to one built from code. The
    // later environment and settings steps lie past onErrorReturn, so their errors reach
    // onSettingsLoaded.
    fun refreshConfigurations(code: CountryIso2AlphaCode) {
        // take(1) followed by singleOrError fails when the location stream completes without a
        // value, and that failure also ends in the code-based fallback.
        getLocationRefreshesUseCase.getLocation(LocationPriority.LOW)
            .take(1L)
            .singleOrError()
            .timeout(2000L, TimeUnit.MILLISECONDS)
            .flatMap { location -> fetchLocationWhere(location) }
            .onErrorReturn { e -> fallbackWhereIAm(code, e) }
            .flatMap { am -> fetchCountryAndSettings(am) }
            .flatMap { pair -> fetchConfigurationSettings(pair) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { settings, e -> onSettingsLoaded(settings, e) }
            .addTo(disposables)
    }

    private fun fetchLocationWhere(location: GpsLocation): Single<WhereIAm> =
        rideRepository.getWhereIAm(location.latitude, location.longitude)

    // Builds the fallback location from the country code alone. The error is passed in but does
    // not change the result.
    private fun fallbackWhereIAm(code: CountryIso2AlphaCode, e: Throwable): WhereIAm =
        code.asWhereAmI()

    // rxSingle runs the suspending environment lookup and wraps its result as a Single, which is
    // then paired with the location.
    private fun fetchCountryAndSettings(am: WhereIAm): Single<Pair<WhereIAm, EnvironmentConfig>> =
        rxSingle { environmentManager.getEnvironmentBySelectedOrByBuildType() }
            .map { e -> am to e }

    private fun fetchConfigurationSettings(am: Pair<WhereIAm, EnvironmentConfig>): Single<Settings> {
        val (where, env) = am
        // Settings are requested for the resolved country and city under the chosen environment.
        return configurationRepository.getSettings(where.country, where.city, env)
    }

    /**
     * Restarts the session observation; the country is observed again only when the settings loaded.
     */
    private fun onSettingsLoaded(settings: Settings?, e: Throwable?) {
        // Runs for success and for failure alike, so the session always restarts after a refresh
        // attempt.
        observeSession()
        if (e == null) {
            observeCountry()
        }
    }

    /**
     * Reloads the country configuration whenever the stored country and city differ from the current one.
     */
    private fun observeCountry() {
        // Reads the stored country and city once per call. An error, or a value equal to
        // currentCity, leaves everything as it is.
        configurationRepository.getCountryCity()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { city, e ->
                if (e == null && city != currentCity) {
                    // The new value is stored before the reload, so a repeat call with the same
                    // city does nothing.
                    currentCity = city
                    loadCountryConfiguration()
                }
            }
            .addTo(disposables)
    }

    private fun loadCountryConfiguration() {
        // The grid is emptied before the new splash state arrives, so features from the old
        // country are not shown meanwhile.
        mutableFeatures.postValue(emptyList())
        // The splash state result is posted unchanged as the city and settings pair. Errors go to
        // errors.
        getSplashStateUseCase.execute(Unit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { state -> mutableCityAndSettings.postValue(state) },
                { e -> mutableErrors.postValue(e) }
            )
            .addTo(disposables)
    }

    private fun loadRideServices() {
        // Clearing before subscribing keeps at most one ride service subscription in
        // rideDisposables.
        rideDisposables.clear()

        // Asks for RIDE services. When that stream completes, doOnComplete starts loadRideServices
        // again, so updates keep coming. Errors are routed as a Failure whose retry action calls
        // this method again.
        serviceUpdatesUseCase.getServices(ServiceUpdatesParams(KnownServiceTypes.RIDE, false))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnComplete { reloadRideServices() }
            .map { rides -> rides.filterIsInstance<Service.Ride>() }
            .subscribe(
                { rideServices -> updateRideFeatures(rideServices) },
                { e -> routeFailure(toFailure(e) { loadRideServices() }) }
            )
            .addTo(rideDisposables)
    }

    private fun reloadRideServices() {
        loadRideServices()
    }

    private fun showHomePopUp(cityId: Int, savedVersion: String) {
        // Every pop-up setting is read from remote config under a key built from the city id.
        val showPopUp: Boolean = remoteConfig.readValue(RemoteConfigKey.CityPopUpKey.CityPopUpShowKey(cityId))
        val alwaysShow: Boolean = remoteConfig.readValue(RemoteConfigKey.CityPopUpKey.CityPopUpShowAlwaysKey(cityId))
        val version: String = remoteConfig.readValue(RemoteConfigKey.CityPopUpKey.CityPopUpVersionKey(cityId))

        // Shown when always enabled, or once for each new version
        if ((showPopUp && alwaysShow) || (showPopUp && !alwaysShow && version != savedVersion)) {
            val title: String = remoteConfig.readValue(RemoteConfigKey.CityPopUpKey.CityPopUpTitleKey(cityId))
            val message: String = remoteConfig.readValue(RemoteConfigKey.CityPopUpKey.CityPopUpMessageKey(cityId))
            // Title and message are read only when the pop-up will actually be shown.
            mutablePopUp.value = DialogConfig.TitledMessageDialogConfig(title, message)
            // The version shown is saved straight away, so with alwaysShow false the same version
            // is not shown again. For example, a remote version of 3 against a saved 2 shows the
            // pop-up and saves 3, and the next check with 3 saved does not show it.
            saveHomePopUpVersion(version)
        }
    }

    private fun observeOnboardingRequirement() {
        // The onboarding answer is delivered once. No error handler is given to subscribeBy.
        addDisposable(
            shouldOnboardUserUseCase(Unit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onSuccess = { mutableOnboardingRequired.value = it })
        )
    }

    private fun updateRideFeatures(rideServices: List<Service.Ride>) {
        // Only the first service for which isMainOrder holds is posted. When none matches,
        // rideService keeps its previous value.
        val currentRideService = rideServices.find { it.isMainOrder() }
        currentRideService?.let { mutableRideService.postValue(currentRideService) }

        // Car and boda ongoing states are worked out separately, so each grid tile reflects only
        // its own ride type.
        val hasOngoingCar = rideServices.any { it.type == RideType.CAR && it.isOrderOngoing }
        val hasOngoingBoda = rideServices.any { it.type == RideType.BODA && it.isOrderOngoing }
        Timber.v("TEST_MULTIPLE_RIDE NEW_RIDE_SERVICE $hasOngoingCar $hasOngoingBoda")

        // The current grid is copied and patched rather than rebuilt, so order and the other
        // features stay as they are. With an empty grid nothing matches and an empty list is set
        // again.
        val newCurrentFeatures = features.value.orEmpty().toMutableList()
        // The first Cars feature is copied with the new ongoing flag and written back at the first
        // Cars position. For example, with [Food, Cars, Ride] and an ongoing car only, Cars
        // becomes ongoing and Ride becomes not ongoing.
        val carsFeature = newCurrentFeatures.filterIsInstance<Feature.Cars>().firstOrNull()
            ?.copy(isOngoing = hasOngoingCar)
        val rideFeature = newCurrentFeatures.filterIsInstance<Feature.Ride>().firstOrNull()
            ?.copy(isOngoing = hasOngoingBoda)
        if (carsFeature != null) {
            val index = newCurrentFeatures.indexOfFirst { it is Feature.Cars }
            if (index >= 0) {
                newCurrentFeatures[index] = carsFeature
            }
        }
        if (rideFeature != null) {
            val index = newCurrentFeatures.indexOfFirst { it is Feature.Ride }
            if (index >= 0) {
                newCurrentFeatures[index] = rideFeature
            }
        }
        // Set synchronously on the main thread, so the next service update reads this patched list
        // through features.value.
        mutableFeatures.value = newCurrentFeatures
    }

    private fun updateSendFeatures(sendServices: List<Service.Send>) {
        // Any ongoing send order marks the Send tile as ongoing. An empty list marks it as not
        // ongoing.
        val hasOngoingSend = sendServices.any { it.isOrderOngoing }
        Timber.v("TEST_MULTIPLE_RIDE NEW_SEND_SERVICE $hasOngoingSend")

        val newCurrentFeatures = features.value.orEmpty().toMutableList()
        // Only the first Send feature is replaced, at its own index. All other entries are kept
        // unchanged.
        val sendFeature = newCurrentFeatures.filterIsInstance<Feature.Send>().firstOrNull()
            ?.copy(isOngoing = hasOngoingSend)
        if (sendFeature != null) {
            val index = newCurrentFeatures.indexOfFirst { it is Feature.Send }
            if (index >= 0) {
                newCurrentFeatures[index] = sendFeature
            }
        }
        mutableFeatures.value = newCurrentFeatures
    }

    private fun loadSendServices() {
        // Clearing first keeps a single send subscription. As with rides, completion resubscribes
        // and errors retry through this method.
        sendDisposables.clear()
        serviceUpdatesUseCase.getServices(ServiceUpdatesParams(KnownServiceTypes.SEND, false))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnComplete { reloadSendServices() }
            .map { sends -> sends.filterIsInstance<Service.Send>() }
            .subscribe(
                { sendServices -> updateSendFeatures(sendServices) },
                { e -> routeFailure(toFailure(e) { loadSendServices() }) }
            )
            .addTo(sendDisposables)
    }

    private fun reloadSendServices() {
        loadSendServices()
    }

    fun loadPromoRewards() {
        // Rewards are loaded only after a city and settings pair has been posted. Before that,
        // calls return without requesting anything.
        if (cityAndSettings.value != null) {
            // The fetched rewards are sorted by isEarned, so not yet earned rewards (false) come
            // before earned ones. The sort is stable within each group.
            getPromoXRewardsUseCase.getRewards(RewardsParams(null, 100, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { rewards -> rewards.sortedBy { it.isEarned } }
                .doOnSuccess { mutablePromoRewards.postValue(it) }
                .doOnError { e -> onPromoRewardsError(e) }
                .subscribe({ }, { })
                .addTo(disposables)
        }
    }

    private fun loadConfigurations() {
        // Waits for features, country and city, and local promo services, then changes the Feature
        // objects in place before passing them on with the city.
        Single.zip(
            configurationRepository.getFeatures2(),
            configurationRepository.getCountryCity(),
            getLocalPromosUseCase.getPromoServices(Unit),
            Function3<List<Feature>, CountryCity, OptionalBox<PromoService>, Pair<List<Feature>, CountryCity>> { flags, city, promo ->
                flags.forEach { feature ->
                    if (feature is Feature.ServiceFeature) {
                        // Every service feature gets the country code of the stored city.
                        feature.countryIsoCode = city.countryIsoCode
                    }
                    // Promo codes are set only when a promo service is present. Otherwise features
                    // keep their current codes.
                    promo.value?.run {
                        // Each cast relies on the feature name belonging to the matching subclass.
                        // A mismatch throws inside the zip function and reaches
                        // onConfigurationError.
                        when (feature.featureName) {
                            FeatureName.RIDE -> (feature as Feature.Ride).promoCode = bodaRide
                            FeatureName.CARS_FRONTEND -> (feature as Feature.Cars).promoCode = carRide
                            FeatureName.SEND -> (feature as Feature.Send).promoCode = send
                            FeatureName.FOOD -> (feature as Feature.Food).promoCode = food
                            else -> Unit
                        }
                    }
                }
                flags to city
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { (features, city) -> updateHomeFeatures(features, city) },
                { e -> onConfigurationError(e) }
            )
            .addTo(disposables)
    }

    private fun onConfigurationError(e: Throwable) {
        // The retry action handed to handleFailure runs loadConfigurations again.
        handleFailure(e) { loadConfigurations() }
    }

    private fun updateHomeFeatures(features: List<Feature>, city: CountryCity) {
        // A mutable copy is made because applyCountryFilters removes entries from the list in
        // place.
        val newFeatureList = features.toMutableList()

        applyCountryFilters(newFeatureList, city.countryIsoCode)

        // The comparator takes b before a, so a higher HOME_ITEMS priority comes first. For
        // example, priorities 5, 10 and 1 end up ordered as 10, 5, 1.
        val newHomeFeatures = newFeatureList
            .filter {
                // A feature is kept only if it is enabled and lists HOME_ITEMS among its screens.
                it.showIn.any { showIn -> showIn.screen == Feature.ShowIn.Screen.HOME_ITEMS }
                        && it.enabled
            }
            .sortedWith { a, b ->
                compareValues(
                    b.showIn.firstOrNull { it.screen == Feature.ShowIn.Screen.HOME_ITEMS }?.priority,
                    a.showIn.firstOrNull { it.screen == Feature.ShowIn.Screen.HOME_ITEMS }?.priority
                )
            }

        // The grid is set before the service loads start, so their patches find the Cars, Ride and
        // Send entries they replace.
        this.mutableFeatures.value = newHomeFeatures

        loadRideServices()
        loadSendServices()
    }

    private fun applyCountryFilters(features: MutableList<Feature>, countryIsoCode: String?) {
        // Only the first matching country branch runs. A null code is treated as empty text, and
        // for a country with no branch nothing is removed.
        when {
            // For Uganda the separate AIRTIME and PAY_DATA features are removed. For Kenya and
            // Nigeria the combined AIRTIME_AND_DATA feature is removed.
            CountryIso2AlphaCode.UGANDA.matches(countryIsoCode.orEmpty()) -> features.removeAll {
                listOf(FeatureName.AIRTIME, FeatureName.PAY_DATA).contains(it.featureName)
            }
            CountryIso2AlphaCode.KENYA.matches(countryIsoCode.orEmpty()) -> features.removeAll {
                it.featureName == FeatureName.AIRTIME_AND_DATA
            }
            CountryIso2AlphaCode.NIGERIA.matches(countryIsoCode.orEmpty()) -> features.removeAll {
                it.featureName == FeatureName.AIRTIME_AND_DATA
            }
        }
        (features.find {
            // The first AIRTIME feature, if it is a Feature.Airtime, gets the country code, which
            // may be null. In Uganda that feature has already been removed, so nothing is set.
            it.featureName == FeatureName.AIRTIME
        } as? Feature.Airtime)
            ?.apply { this.countryIsoCode = countryIsoCode }
    }

    private fun observeKycStatus() {
        // distinct passes each value at most once per subscription. A true therefore leads to one
        // KYC refresh, and later true values are ignored.
        kycEnabledSubject.distinct()
            .filter { it }
            .flatMapSingle {
                // A false value never reaches the refresh. The refresh Single is wrapped with the
                // retry helper using 3 and 4.0.
                refreshKYCVerificationStatusUseCase.refreshKycStatus(Unit).retrySingle(3, 4.0)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { status ->
                    mutableRequiresStatusAcknowledgement.value = status.requiresStatusAcknowledgement
                    mutableMustConsentProfileChanges.value = status is KYCStatus.MustConsentProfileChanges
                }
            )
            .addTo(disposables)
    }

    private fun observeDradaVel() {
        // Qualified sets in-app review eligibility to true, and every other status sets it to
        // false.
        addDisposable(
            checkDradaVelStatusUseCase.checkStatus(Unit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = { status ->
                        mutableInAppReviewQualified.value = status is InAppReviewStatus.Qualified
                    }
                )
        )
    }

    // A new mapper converts each fetched item. A failure is stored as a Failure whose retry action
    // calls loadNews again.
    private fun loadNews(): io.reactivex.disposables.Disposable = newsUseCase.loadNews(Unit)
        .map { newsItems -> newsItems.map { NewsItemMapper().toNewsItem(it) } }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            { mutableNews.value = it },
            { e -> mutableFailure.value = toFailure(e) { loadNews() } }
        )
        .addTo(disposables)

    private fun loadCountryConfig(userId: String) {
        // Runs for every session emission that has a user id, and each run adds another
        // subscription to disposables.
        configurationRepository.getFeatureFlags(userId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSuccess { features -> logCountryConfig(features) }
            .doOnError { e -> ignoreConfigError(e) }
            .subscribe({ }, { })
            .addTo(disposables)
    }

    private fun logCountryConfig(features: List<*>) {
    }

    private fun ignoreConfigError(e: Throwable) {
    }

    private fun ignorePromoError(e: Throwable) {
    }

    private fun reloadOnPromoUpdate(update: Unit) {
        // Every promo update rebuilds the whole feature list through loadConfigurations, and that
        // in turn restarts the ride and send loads.
        loadConfigurations()
    }

    private fun observePromoUpdates() {
        // Clearing first keeps one promo update subscription, even when this is called repeatedly.
        promoDisposables.clear()
        getLocalPromoUpdatesUseCase.streamPromos(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { update -> reloadOnPromoUpdate(update) },
                { e -> ignorePromoError(e) }
            )
            .addTo(promoDisposables)
    }

    private fun onPromoRewardsError(e: Throwable) {
        // Recovery for a promo rewards failure reloads the rewards.
        handleFailure(e) { loadPromoRewards() }
    }

    private fun saveHomePopUpVersion(version: String) {
        // Saves the version on the io scheduler. Success and failure are only logged.
        setHomePopUpVersionUseCase.execute(version)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                logPopUpSaved(version)
            }, {
                logSaveVersionError(it)
            })
            .addTo(disposables)
    }

    private fun logPopUpSaved(version: String) {
        Timber.i("Home Pop Up Dialog verion ($version) saved!")
    }

    private fun logSaveVersionError(e: Throwable) {
        Timber.d("Something went wrong saving the version: $e")
    }

    fun observeUser() {
        // Only the PIN flag of the local user is published. Errors go to handleFailure with this
        // method as the retry action.
        getLocalUserUseCase(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { user -> mutableProtectedByPin.value = user.protectedByPin },
                { e -> onUserFetchError(e) }
            )
            .addTo(disposables)
    }

    private fun onUserFetchError(e: Throwable) {
        handleFailure(e) { observeUser() }
    }

    // isEnabled is wrapped with the retry helper using 4 and 2.0. A false result ends the chain
    // empty, so no wallet is posted and no error is raised.
    private fun observeWalletInterest() =
        isWalletInterestEnabledUseCase.isEnabled(WalletInterestEnabledUseCase.Parameters(true))
            .subscribeOn(Schedulers.io())
            .retrySingle(4, 2.0)
            .filter { it }
            .flatMap { fetchCreditWallet(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ mutableWallet.value = it }, { e -> mutableErrors.postValue(e) })
            .addTo(disposables)

    // Finishes empty when no CREDIT wallet is present. Otherwise it emits the first CREDIT wallet
    // in list order.
    private fun fetchCreditWallet(enabled: Boolean) = getLocalWalletUseCase.getLocalWallets(Unit)
        .filter { wallets -> wallets.any { it.walletType == WalletType.CREDIT } }
        .map { wallets ->
            wallets.first { it.walletType == WalletType.CREDIT }
        }

    private fun observeCityChanges() {
        // Pairs the city id with the stored pop-up version. When no version is stored, the
        // defaultIfEmpty pair is used so the pop-up check still runs.
        configurationRepository.getCountryCity()
            .flatMapMaybe { city ->
                getHomePopUpVersionUseCase.execute(Unit)
                    .map { version -> city.cityId to version }
                    .defaultIfEmpty(city.cityId to "")
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { (cityId, version) ->
                    showPopUpForCity(cityId, version)
                },
                { e -> onCityLookupError(e) }
            )
            .addTo(disposables)
    }

    private fun showPopUpForCity(cityId: Int, version: String) {
        showHomePopUp(cityId, version)
    }

    private fun onCityLookupError(e: Throwable) {
        // The retry action in the Failure calls observeCityChanges again.
        routeFailure(toFailure(e) { observeCityChanges() })
    }

    // The user's kycEnabled result is the only input to kycEnabledSubject.
    private fun getKycEnabled() {
        // The auth user is read in the background. An error from getUser is posted to errors.
        rxSingle { authManager.interactor.getUser() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { user -> kycEnabledSubject.onNext(user.kycEnabled()) },
                { e -> mutableErrors.postValue(e) }
            )
            .addTo(disposables)
    }

    private fun postFoodShoppingCompleted(completed: Boolean) {
        mutableFoodShoppingDialogCompleted.value = completed
    }

    // Publishes the stored food shopping dialog flag. Errors go to handleFailure, which is given
    // this method as the retry action.
    fun observeFoodShoppingDialog() {
        isFoodShoppingDialogCompletedUseCase.build(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { postFoodShoppingCompleted(it) },
                { e -> handleFailure(e) { observeFoodShoppingDialog() } }
            )
            .addTo(disposables)
    }

    // Marks the dialog as completed. Nothing is published here, so the LiveData changes only when
    // observeFoodShoppingDialog reads the flag again.
    fun setFoodShoppingDialogAsCompleted() {
        setFoodShoppingDialogAsCompletedUseCase.build(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
            .addTo(disposables)
    }

    fun checkSendTutorialCompleted() {
        // Any failure of the availability check is turned into false before subscribe, so the
        // screen always gets a Boolean.
        isSendTutorialCompletedUseCase.isAvailable(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext { Single.just(false) }
            .subscribe(
                { mutableSendTutorialCompleted.value = it },
                { e -> handleFailure(e) { checkSendTutorialCompleted() } }
            )
            .addTo(disposables)
    }

    fun observeRealTimeStatus() {
        // Clearing first keeps one real-time status subscription per call.
        realTimeDisposables.clear()
        getRealTimeStatusUseCase.buildObservable(true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { status -> ignoreRealTimeStatus(status) }
            .doOnError { e -> ignoreRealTimeError(e) }
            .subscribe({ }, { })
            .addTo(realTimeDisposables)
    }

    private fun ignoreRealTimeStatus(status: RealTimeStatus) {
    }

    private fun ignoreRealTimeError(e: Throwable) {
    }

    // Entry point for the home screen. Order matters in a few places: loadConfigurations runs
    // before observeSession, so features exist before ride and send updates patch them.
    // getKycEnabled reads the user in the background. loadPromoRewards does
    // nothing until cityAndSettings has been posted.
    fun loadHome() {
        // Lowers the loading flag raised in init. Session loading is then tracked by
        // observeSession through mutableLoading.
        setLoading(false)
        observeFoodShoppingDialog()
        // The grid must be set before ride and send updates can patch it. The service loads start
        // only from updateHomeFeatures.
        loadConfigurations()
        loadNews()
        observeWalletInterest()
        observePromoUpdates()
        // Starts the wallets and user stream, clearing any earlier one.
        observeSession()
        observeKycStatus()
        observeDradaVel()
        observeOnboardingRequirement()
        observeCityChanges()
        // This value feeds observeKycStatus, which is already subscribed at this point.
        getKycEnabled()
        // Fetches rewards only if the splash state has already been posted. Otherwise the call
        // returns without doing anything.
        loadPromoRewards()
    }
}
