/*
 * Builds HomeViewModel objects from thirty-two providers. get() resolves the first twenty-six in
 * field order and hands them by position, through newInstance, to the HomeViewModel constructor.
 * The last six fields feed the six DepositMembersInjector calls that follow, the same calls
 * PaymentFactory and SettingsFactory make. create and the constructor only keep the providers, so
 * every dependency lookup happens inside get(). Each get() returns a separately constructed view
 * model that the factory does not keep.
 */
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

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityFactory implements Factory<HomeViewModel> {

    /**
     * The fields from sessionProvider through localeProvider are the twenty-six constructor
     * inputs, in the exact order newInstance takes them.
     */
    private final Provider<NewsFetcher> sessionProvider;

    private final Provider<ObserveServicesUseCase> paymentProvider;

    private final Provider<FoodFlagUseCase> walletProvider;

    private final Provider<ClearCartUseCase> rideProvider;

    private final Provider<SetPreferenceUseCase> profileProvider;

    private final Provider<GetStoredFcmIdUseCase> configProvider;

    private final Provider<GetPromoServicesUseCase> locationProvider;

    private final Provider<WalletInterestEnabledUseCase> tripProvider;

    /**
     * This is the ninth constructor input. The newInstance parameter that receives it is named
     * appConfigProvider and is a LocalWalletsUseCase; it is distinct from the appConfigProvider
     * field, which holds the LogoutUseCase2 provider.
     */
    private final Provider<LocalWalletsUseCase> vehicleProvider;

    private final Provider<PromoStreamUseCase> orderProvider;

    private final Provider<RefreshKycStatusUseCase> cardProvider;

    private final Provider<ObserveUserUseCase2> notificationProvider;

    private final Provider<GetLocalUserUseCase> couponProvider;

    private final Provider<DradaVelStatusChecker> mapProvider;

    /**
     * This is the fifteenth constructor input. Its newInstance parameter is named
     * authManagerProvider and is a ShouldOnboardUserUseCase, not the authManagerProvider field
     * that supplies the AuthManager.
     */
    private final Provider<ShouldOnboardUserUseCase> promoProvider;

    private final Provider<RemoteConfigReader> eventBusProvider;

    private final Provider<SplashInitWithAnalyticsUseCase> addressProvider;

    private final Provider<ConfigurationRepository2> chatProvider;

    private final Provider<GpsLocationFetcher> reviewProvider;

    private final Provider<RideRepository> userProvider;

    /**
     * This is the twenty-first constructor input; in newInstance it lands in the authManager
     * parameter.
     */
    private final Provider<AuthManager> authManagerProvider;

    private final Provider<GetRemoteWalletsUseCase> settingsProvider;

    private final Provider<GetPromoRewardsUseCase> kycProvider;

    /**
     * This is the twenty-fourth constructor input; newInstance receives it as analyticsListener.
     */
    private final Provider<EnvironmentManager> analyticsProvider;

    private final Provider<SendAvailabilityUseCase> phoneProvider;

    /**
     * This is the last constructor input, the twenty-sixth; the fields after it are used only for
     * member injection.
     */
    private final Provider<GetRealTimeStatusUseCase> localeProvider;

    /**
     * get() wraps this with DoubleCheck.lazy, so no Resources lookup happens while the view model
     * is being built.
     */
    private final Provider<Resources> resourcesProvider;

    /**
     * This is also passed through DoubleCheck.lazy, and it feeds injectNavigatorProvider.
     */
    private final Provider<LogoutUseCase2> appConfigProvider;

    /**
     * get() resolves this eagerly and passes it to injectNotifier.
     */
    private final Provider<TopUpHolder> deepLinkProvider;

    /**
     * This is passed through DoubleCheck.lazy into injectRequestProvider.
     */
    private final Provider<NotificationSettings> imageLoaderProvider;

    /**
     * This is resolved eagerly for injectResourceHelper.
     */
    private final Provider<PasswordBasedAuthUseCase> networkProvider;

    /**
     * This is resolved eagerly for injectPresenter, the last injection step.
     */
    private final Provider<ObserveSessionStateUseCase2> reviewsProvider;

    /**
     * All thirty-two parameters are stored as given. None is checked for null, so a null provider
     * surfaces only as a NullPointerException inside get().
     */
    public MainActivityFactory(Provider<NewsFetcher> sessionProvider,
            Provider<ObserveServicesUseCase> paymentProvider,
            Provider<FoodFlagUseCase> walletProvider, Provider<ClearCartUseCase> rideProvider,
            Provider<SetPreferenceUseCase> profileProvider,
            Provider<GetStoredFcmIdUseCase> configProvider,
            Provider<GetPromoServicesUseCase> locationProvider,
            Provider<WalletInterestEnabledUseCase> tripProvider,
            Provider<LocalWalletsUseCase> vehicleProvider,
            Provider<PromoStreamUseCase> orderProvider,
            Provider<RefreshKycStatusUseCase> cardProvider,
            Provider<ObserveUserUseCase2> notificationProvider,
            Provider<GetLocalUserUseCase> couponProvider,
            Provider<DradaVelStatusChecker> mapProvider,
            Provider<ShouldOnboardUserUseCase> promoProvider,
            Provider<RemoteConfigReader> eventBusProvider,
            Provider<SplashInitWithAnalyticsUseCase> addressProvider,
            Provider<ConfigurationRepository2> chatProvider,
            Provider<GpsLocationFetcher> reviewProvider,
            Provider<RideRepository> userProvider,
            Provider<AuthManager> authManagerProvider,
            Provider<GetRemoteWalletsUseCase> settingsProvider,
            Provider<GetPromoRewardsUseCase> kycProvider,
            Provider<EnvironmentManager> analyticsProvider,
            Provider<SendAvailabilityUseCase> phoneProvider,
            Provider<GetRealTimeStatusUseCase> localeProvider,
            Provider<Resources> resourcesProvider,
            Provider<LogoutUseCase2> appConfigProvider,
            Provider<TopUpHolder> deepLinkProvider,
            Provider<NotificationSettings> imageLoaderProvider,
            Provider<PasswordBasedAuthUseCase> networkProvider,
            Provider<ObserveSessionStateUseCase2> reviewsProvider) {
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
     * This static factory does the same as calling the constructor and returns the concrete
     * MainActivityFactory type.
     */
    public static MainActivityFactory create(Provider<NewsFetcher> sessionProvider,
            Provider<ObserveServicesUseCase> paymentProvider,
            Provider<FoodFlagUseCase> walletProvider, Provider<ClearCartUseCase> rideProvider,
            Provider<SetPreferenceUseCase> profileProvider,
            Provider<GetStoredFcmIdUseCase> configProvider,
            Provider<GetPromoServicesUseCase> locationProvider,
            Provider<WalletInterestEnabledUseCase> tripProvider,
            Provider<LocalWalletsUseCase> vehicleProvider,
            Provider<PromoStreamUseCase> orderProvider,
            Provider<RefreshKycStatusUseCase> cardProvider,
            Provider<ObserveUserUseCase2> notificationProvider,
            Provider<GetLocalUserUseCase> couponProvider,
            Provider<DradaVelStatusChecker> mapProvider,
            Provider<ShouldOnboardUserUseCase> promoProvider,
            Provider<RemoteConfigReader> eventBusProvider,
            Provider<SplashInitWithAnalyticsUseCase> addressProvider,
            Provider<ConfigurationRepository2> chatProvider,
            Provider<GpsLocationFetcher> reviewProvider, Provider<RideRepository> userProvider,
            Provider<AuthManager> authManagerProvider,
            Provider<GetRemoteWalletsUseCase> settingsProvider,
            Provider<GetPromoRewardsUseCase> kycProvider,
            Provider<EnvironmentManager> analyticsProvider,
            Provider<SendAvailabilityUseCase> phoneProvider,
            Provider<GetRealTimeStatusUseCase> localeProvider,
            Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> appConfigProvider,
            Provider<TopUpHolder> deepLinkProvider,
            Provider<NotificationSettings> imageLoaderProvider,
            Provider<PasswordBasedAuthUseCase> networkProvider,
            Provider<ObserveSessionStateUseCase2> reviewsProvider) {
        // Passes the providers in the constructor's parameter order. All thirty-two type arguments
        // differ and generic types are invariant, so any reorder of these arguments fails to
        // compile.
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
     * Hands the values off by position to HomeViewModel; the parameter list mirrors the
     * constructor's. All twenty-six parameter types differ, so swapping two arguments stops
     * compiling unless one type is assignable to the other. An instance built here lacks the six
     * members that get() injects afterwards.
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
        // Arguments go through unchanged and in the same order. For example, the eighth argument,
        // a WalletInterestEnabledUseCase, arrives as the constructor's eighth parameter.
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
        // Java evaluates the twenty-six get() calls left to right, so sessionProvider is asked
        // first and localeProvider last. A throw from any of them, say the tenth, aborts get()
        // after nine lookups and before any HomeViewModel exists.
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
        // through DoubleCheck.lazy with their provider rather than a resolved value.
        DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
        // DoubleCheck.lazy returns a new Lazy for this instance, which calls the provider at most
        // once, on its first get(), and caches the result. Two HomeViewModel objects therefore
        // hold separate wrappers, and each can trigger one LogoutUseCase2 lookup.
        DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(appConfigProvider));
        // This is an eager lookup. Nothing catches a failure here, so the already-built view model
        // is left half injected and is not returned.
        DepositMembersInjector.injectNotifier(instance, deepLinkProvider.get());
        // This uses the same lazy wrapping, so the NotificationSettings lookup waits until get()
        // is first called on this Lazy.
        DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(imageLoaderProvider));
        // This is resolved now, like deepLinkProvider and reviewsProvider.
        DepositMembersInjector.injectResourceHelper(instance, networkProvider.get());
        // This is the final injection step; once it returns, all six members are set.
        DepositMembersInjector.injectPresenter(instance, reviewsProvider.get());
        // The factory keeps no reference to the instance, so the caller owns it.
        return instance;
    }
}
