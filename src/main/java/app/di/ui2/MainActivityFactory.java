package app.di.ui2;

import android.content.res.Resources;

import com.gartara.auth_api.AuthManager;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;

import app.news.NewsFetcher;

import app.di.factories.ObserveServicesUseCase;

import di.core.FoodFlagUseCase;
import di.core.ClearCartUseCase;

import app.injection.services.SetPreferenceUseCase;
import app.injection.services.GetStoredFcmIdUseCase;
import app.injection.services.SplashInitWithAnalyticsUseCase;

import domain.service.di.GetPromoServicesUseCase;
import domain.service.di.PromoStreamUseCase;
import domain.service.di.GetPromoRewardsUseCase;

import app.wallet8.WalletInterestEnabledUseCase;
import app.wallet8.LocalWalletsUseCase;
import app.wallet8.GetRemoteWalletsUseCase;

import app.kyc.usecase.RefreshKycStatusUseCase;

import app.dradavel.DradaVelStatusChecker;

import app.remoteconfig.RemoteConfigReader;

import app.repository.ConfigurationRepository2;
import app.repository.RideRepository;

import app.location.GpsLocationFetcher;

import core.EnvironmentManager;

import app.ui.factory.SendAvailabilityUseCase;

import app.deposit.inject.GetRealTimeStatusUseCase;

import app.user.GetLocalUserUseCase;
import app.user.ObserveUserUseCase2;
import app.user.ShouldOnboardUserUseCase;
import app.user.ObserveSessionStateUseCase2;

import topup3.TopUpHolder;

import app.notification.NotificationSettings;

import app.base.DepositMembersInjector;

import rt.d_2;
import rt.e_2;

import xt.a_2;

/**
 * Builds a HomeViewModel from 32 providers. The first 26 feed the constructor. The last six are
 * applied afterwards through DepositMembersInjector, so none of those six are available while the
 * constructor runs.
 */
public final class MainActivityFactory implements e_2<HomeViewModel> {

    /**
     * Field names do not describe their types; the generic type is the dependency. Keep field
     * order, constructor order and create() order identical, because every call passes them by
     * position.
     */
    private final a_2<NewsFetcher> sessionProvider;

    private final a_2<ObserveServicesUseCase> paymentProvider;

    private final a_2<FoodFlagUseCase> walletProvider;

    private final a_2<ClearCartUseCase> rideProvider;

    private final a_2<SetPreferenceUseCase> profileProvider;

    private final a_2<GetStoredFcmIdUseCase> configProvider;

    private final a_2<GetPromoServicesUseCase> locationProvider;

    private final a_2<WalletInterestEnabledUseCase> tripProvider;

    private final a_2<LocalWalletsUseCase> vehicleProvider;

    private final a_2<PromoStreamUseCase> orderProvider;

    private final a_2<RefreshKycStatusUseCase> cardProvider;

    private final a_2<ObserveUserUseCase2> notificationProvider;

    private final a_2<GetLocalUserUseCase> couponProvider;

    private final a_2<DradaVelStatusChecker> mapProvider;

    private final a_2<ShouldOnboardUserUseCase> promoProvider;

    private final a_2<RemoteConfigReader> eventBusProvider;

    private final a_2<SplashInitWithAnalyticsUseCase> addressProvider;

    private final a_2<ConfigurationRepository2> chatProvider;

    private final a_2<GpsLocationFetcher> reviewProvider;

    private final a_2<RideRepository> userProvider;

    private final a_2<AuthManager> authManagerProvider;

    private final a_2<GetRemoteWalletsUseCase> settingsProvider;

    private final a_2<GetPromoRewardsUseCase> kycProvider;

    private final a_2<EnvironmentManager> analyticsProvider;

    private final a_2<SendAvailabilityUseCase> phoneProvider;

    private final a_2<GetRealTimeStatusUseCase> localeProvider;

    private final a_2<Resources> resourcesProvider;

    private final a_2<LogoutUseCase2> appConfigProvider;

    private final a_2<TopUpHolder> deepLinkProvider;

    private final a_2<NotificationSettings> imageLoaderProvider;

    private final a_2<PasswordBasedAuthUseCase> networkProvider;

    private final a_2<ObserveSessionStateUseCase2> reviewsProvider;

    /**
     * Takes the 32 providers positionally in the same order as the fields. Several adjacent
     * parameters share a generic shape, so a swap between two of them can still compile and wire
     * the wrong dependency.
     */
    public MainActivityFactory(a_2<NewsFetcher> sessionProvider,
            a_2<ObserveServicesUseCase> paymentProvider,
            a_2<FoodFlagUseCase> walletProvider, a_2<ClearCartUseCase> rideProvider,
            a_2<SetPreferenceUseCase> profileProvider,
            a_2<GetStoredFcmIdUseCase> configProvider,
            a_2<GetPromoServicesUseCase> locationProvider,
            a_2<WalletInterestEnabledUseCase> tripProvider,
            a_2<LocalWalletsUseCase> vehicleProvider,
            a_2<PromoStreamUseCase> orderProvider,
            a_2<RefreshKycStatusUseCase> cardProvider,
            a_2<ObserveUserUseCase2> notificationProvider,
            a_2<GetLocalUserUseCase> couponProvider,
            a_2<DradaVelStatusChecker> mapProvider,
            a_2<ShouldOnboardUserUseCase> promoProvider,
            a_2<RemoteConfigReader> eventBusProvider,
            a_2<SplashInitWithAnalyticsUseCase> addressProvider,
            a_2<ConfigurationRepository2> chatProvider,
            a_2<GpsLocationFetcher> reviewProvider,
            a_2<RideRepository> userProvider,
            a_2<AuthManager> authManagerProvider,
            a_2<GetRemoteWalletsUseCase> settingsProvider,
            a_2<GetPromoRewardsUseCase> kycProvider,
            a_2<EnvironmentManager> analyticsProvider,
            a_2<SendAvailabilityUseCase> phoneProvider,
            a_2<GetRealTimeStatusUseCase> localeProvider,
            a_2<Resources> resourcesProvider,
            a_2<LogoutUseCase2> appConfigProvider,
            a_2<TopUpHolder> deepLinkProvider,
            a_2<NotificationSettings> imageLoaderProvider,
            a_2<PasswordBasedAuthUseCase> networkProvider,
            a_2<ObserveSessionStateUseCase2> reviewsProvider) {
        this.sessionProvider = sessionProvider;
        this.paymentProvider = paymentProvider;
        this.walletProvider = walletProvider;
        this.rideProvider = rideProvider;
        this.profileProvider = profileProvider;
        this.configProvider = configProvider;
        this.locationProvider = locationProvider;
        this.tripProvider = tripProvider;
        this.vehicleProvider = vehicleProvider;
        this.orderProvider = orderProvider;
        this.cardProvider = cardProvider;
        this.notificationProvider = notificationProvider;
        this.couponProvider = couponProvider;
        this.mapProvider = mapProvider;
        this.promoProvider = promoProvider;
        this.eventBusProvider = eventBusProvider;
        this.addressProvider = addressProvider;
        this.chatProvider = chatProvider;
        this.reviewProvider = reviewProvider;
        this.userProvider = userProvider;
        this.authManagerProvider = authManagerProvider;
        this.settingsProvider = settingsProvider;
        this.kycProvider = kycProvider;
        this.analyticsProvider = analyticsProvider;
        this.phoneProvider = phoneProvider;
        this.localeProvider = localeProvider;
        this.resourcesProvider = resourcesProvider;
        this.appConfigProvider = appConfigProvider;
        this.deepLinkProvider = deepLinkProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.networkProvider = networkProvider;
        this.reviewsProvider = reviewsProvider;
    }

    /**
     * Must forward the providers in exactly the constructor's order.
     */
    public static MainActivityFactory create(a_2<NewsFetcher> sessionProvider,
            a_2<ObserveServicesUseCase> paymentProvider,
            a_2<FoodFlagUseCase> walletProvider, a_2<ClearCartUseCase> rideProvider,
            a_2<SetPreferenceUseCase> profileProvider,
            a_2<GetStoredFcmIdUseCase> configProvider,
            a_2<GetPromoServicesUseCase> locationProvider,
            a_2<WalletInterestEnabledUseCase> tripProvider,
            a_2<LocalWalletsUseCase> vehicleProvider,
            a_2<PromoStreamUseCase> orderProvider,
            a_2<RefreshKycStatusUseCase> cardProvider,
            a_2<ObserveUserUseCase2> notificationProvider,
            a_2<GetLocalUserUseCase> couponProvider,
            a_2<DradaVelStatusChecker> mapProvider,
            a_2<ShouldOnboardUserUseCase> promoProvider,
            a_2<RemoteConfigReader> eventBusProvider,
            a_2<SplashInitWithAnalyticsUseCase> addressProvider,
            a_2<ConfigurationRepository2> chatProvider,
            a_2<GpsLocationFetcher> reviewProvider, a_2<RideRepository> userProvider,
            a_2<AuthManager> authManagerProvider,
            a_2<GetRemoteWalletsUseCase> settingsProvider,
            a_2<GetPromoRewardsUseCase> kycProvider,
            a_2<EnvironmentManager> analyticsProvider,
            a_2<SendAvailabilityUseCase> phoneProvider,
            a_2<GetRealTimeStatusUseCase> localeProvider,
            a_2<Resources> resourcesProvider, a_2<LogoutUseCase2> appConfigProvider,
            a_2<TopUpHolder> deepLinkProvider,
            a_2<NotificationSettings> imageLoaderProvider,
            a_2<PasswordBasedAuthUseCase> networkProvider,
            a_2<ObserveSessionStateUseCase2> reviewsProvider) {
        return new MainActivityFactory(sessionProvider, paymentProvider, walletProvider,
                rideProvider, profileProvider, configProvider, locationProvider, tripProvider,
                vehicleProvider, orderProvider, cardProvider, notificationProvider, couponProvider,
                mapProvider, promoProvider, eventBusProvider, addressProvider, chatProvider,
                reviewProvider, userProvider, authManagerProvider, settingsProvider, kycProvider,
                analyticsProvider, phoneProvider, localeProvider, resourcesProvider,
                appConfigProvider, deepLinkProvider, imageLoaderProvider, networkProvider,
                reviewsProvider);
    }

    /**
     * Takes only the 26 constructor dependencies. Parameter names do not match their types, so
     * rely on the types. The order must match the HomeViewModel constructor.
     */
    public static HomeViewModel newInstance(NewsFetcher sessionManager,
            ObserveServicesUseCase observeServicesUseCase,
            FoodFlagUseCase saveFcmRegistrationIdUseCase, ClearCartUseCase validateSessionUseCase,
            SetPreferenceUseCase validateUserUseCase,
            GetStoredFcmIdUseCase validateSessionStateUseCase,
            GetPromoServicesUseCase validateLocalSessionUseCase,
            WalletInterestEnabledUseCase getUser, LocalWalletsUseCase appConfigProvider,
            PromoStreamUseCase navigatorProvider, RefreshKycStatusUseCase notifier,
            ObserveUserUseCase2 resourceHelper, GetLocalUserUseCase presenter,
            DradaVelStatusChecker requestProvider,
            ShouldOnboardUserUseCase authManagerProvider, RemoteConfigReader networkManager,
            SplashInitWithAnalyticsUseCase preferencesRepository,
            ConfigurationRepository2 locationRepository, GpsLocationFetcher locationManager,
            RideRepository orderManager, AuthManager authManager,
            GetRemoteWalletsUseCase getPayModuleFeatureFlagUseCase,
            GetPromoRewardsUseCase purchases, EnvironmentManager analyticsListener,
            SendAvailabilityUseCase userRepository, GetRealTimeStatusUseCase localeProvider) {
        return new HomeViewModel(sessionManager, observeServicesUseCase,
                saveFcmRegistrationIdUseCase, validateSessionUseCase, validateUserUseCase,
                validateSessionStateUseCase, validateLocalSessionUseCase, getUser,
                appConfigProvider, navigatorProvider, notifier, resourceHelper, presenter,
                requestProvider, authManagerProvider, networkManager, preferencesRepository,
                locationRepository, locationManager, orderManager, authManager,
                getPayModuleFeatureFlagUseCase, purchases, analyticsListener, userRepository,
                localeProvider);
    }

    @Override
    public HomeViewModel get() {
        // The first 26 providers are resolved here, in order, for each new instance. Nothing is
        // cached between calls to get().
        HomeViewModel instance = newInstance(
                sessionProvider.get(),
                paymentProvider.get(),
                walletProvider.get(),
                rideProvider.get(),
                profileProvider.get(),
                configProvider.get(),
                locationProvider.get(),
                tripProvider.get(),
                vehicleProvider.get(),
                orderProvider.get(),
                cardProvider.get(),
                notificationProvider.get(),
                couponProvider.get(),
                mapProvider.get(),
                promoProvider.get(),
                eventBusProvider.get(),
                addressProvider.get(),
                chatProvider.get(),
                reviewProvider.get(),
                userProvider.get(),
                authManagerProvider.get(),
                settingsProvider.get(),
                kycProvider.get(),
                analyticsProvider.get(),
                phoneProvider.get(),
                localeProvider.get());
        // Member injection runs only after construction, so HomeViewModel must not use these
        // members from its constructor. Resources, LogoutUseCase2 and NotificationSettings go
        // through d_2.a with their provider rather than a resolved value.
        DepositMembersInjector.injectResourcesProvider(instance, d_2.a(resourcesProvider));
        DepositMembersInjector.injectNavigatorProvider(instance, d_2.a(appConfigProvider));
        // TopUpHolder, PasswordBasedAuthUseCase and ObserveSessionStateUseCase2 are resolved
        // immediately and passed as values.
        DepositMembersInjector.injectNotifier(instance, deepLinkProvider.get());
        DepositMembersInjector.injectRequestProvider(instance, d_2.a(imageLoaderProvider));
        DepositMembersInjector.injectResourceHelper(instance, networkProvider.get());
        DepositMembersInjector.injectPresenter(instance, reviewsProvider.get());
        return instance;
    }
}
