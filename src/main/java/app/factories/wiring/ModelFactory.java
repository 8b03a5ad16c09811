/*
 * Creates a HomeViewModel whenever get() is called. Four providers supply the constructor
 * arguments through newInstance, and six more are handed to DepositMembersInjector once the object
 * exists. Resources, LogoutUseCase2 and NotificationSettings are passed as DoubleCheck.lazy
 * wrappers that resolve on first use. The remaining three are fetched before get() returns.
 */
package app.factories.wiring;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import app.location.GpsLocationFetcher;
import app.realtime.RealTimeStatusManager;
import app.session.ApprovedBusinessRequests;
import app.notification.NotificationSettings;
import app.ui.factory.SendAvailabilityUseCase;
import app.user.ObserveSessionStateUseCase2;
import dagger.internal.Factory;
import dagger.internal.DoubleCheck;
import topup3.TopUpHolder;
import javax.inject.Provider;

/**
 * Dagger Factory for HomeViewModel: every get() call builds a new instance, since newInstance
 * always calls new.
 */
public final class ModelFactory implements Factory<HomeViewModel> {
    /**
     * The first four providers feed the constructor. Their names do not match their types;
     * contextProvider, for example, supplies a GpsLocationFetcher.
     */
    private final Provider<GpsLocationFetcher> contextProvider;

    private final Provider<SendAvailabilityUseCase> storeProvider;

    private final Provider<RealTimeStatusManager> clockProvider;

    private final Provider<ApprovedBusinessRequests> cacheProvider;

    /**
     * The six providers from here on are used only for member injection after construction.
     */
    private final Provider<Resources> resourcesProvider;

    private final Provider<LogoutUseCase2> prefsProvider;

    private final Provider<TopUpHolder> networkProvider;

    private final Provider<NotificationSettings> dispatcherProvider;

    private final Provider<PasswordBasedAuthUseCase> storageProvider;

    private final Provider<ObserveSessionStateUseCase2> telemetryProvider;

    /**
     * Stores the providers without calling any of them, so nothing is resolved until get().
     */
    public ModelFactory(Provider<GpsLocationFetcher> contextProvider, Provider<SendAvailabilityUseCase> storeProvider,
                        Provider<RealTimeStatusManager> clockProvider, Provider<ApprovedBusinessRequests> cacheProvider,
                        Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> prefsProvider,
                        Provider<TopUpHolder> networkProvider, Provider<NotificationSettings> dispatcherProvider,
                        Provider<PasswordBasedAuthUseCase> storageProvider, Provider<ObserveSessionStateUseCase2> telemetryProvider) {
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.clockProvider = clockProvider;
        this.cacheProvider = cacheProvider;
        this.resourcesProvider = resourcesProvider;
        this.prefsProvider = prefsProvider;
        this.networkProvider = networkProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.storageProvider = storageProvider;
        this.telemetryProvider = telemetryProvider;
    }

    @Override
    public HomeViewModel get() {
        // The four constructor dependencies are resolved left to right and passed by position; the
        // instance must exist before the injector calls can receive it.
        HomeViewModel injectedInstance = newInstance(contextProvider.get(),
                storeProvider.get(),
                clockProvider.get(),
                cacheProvider.get());
        // DoubleCheck.lazy defers resourcesProvider.get() until first access and then caches the
        // value. A new wrapper is made per get(), so caching is per view model.
        DepositMembersInjector.injectResourcesProvider(injectedInstance, DoubleCheck.lazy(resourcesProvider));
        DepositMembersInjector.injectNavigatorProvider(injectedInstance, DoubleCheck.lazy(prefsProvider));
        // Fetched eagerly, unlike the neighbouring lazy values, so a failure from this provider
        // surfaces inside get().
        DepositMembersInjector.injectNotifier(injectedInstance, networkProvider.get());
        DepositMembersInjector.injectRequestProvider(injectedInstance, DoubleCheck.lazy(dispatcherProvider));
        DepositMembersInjector.injectResourceHelper(injectedInstance, storageProvider.get());
        DepositMembersInjector.injectPresenter(injectedInstance, telemetryProvider.get());
        return injectedInstance;
    }

    /**
     * Static equivalent of the constructor that passes all ten providers through unchanged.
     */
    public static ModelFactory create(Provider<GpsLocationFetcher> contextProvider,
                                      Provider<SendAvailabilityUseCase> storeProvider,
                                      Provider<RealTimeStatusManager> clockProvider,
                                      Provider<ApprovedBusinessRequests> cacheProvider,
                                      Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> prefsProvider,
                                      Provider<TopUpHolder> networkProvider, Provider<NotificationSettings> dispatcherProvider,
                                      Provider<PasswordBasedAuthUseCase> storageProvider, Provider<ObserveSessionStateUseCase2> telemetryProvider) {
        return new ModelFactory(contextProvider, storeProvider, clockProvider, cacheProvider, resourcesProvider, prefsProvider, networkProvider, dispatcherProvider, storageProvider, telemetryProvider);
    }

    /**
     * Constructs with only the four constructor arguments; callers using it directly skip the six
     * DepositMembersInjector calls made by get().
     */
    public static HomeViewModel newInstance(GpsLocationFetcher context, SendAvailabilityUseCase store,
                                            RealTimeStatusManager clock, ApprovedBusinessRequests cache) {
        return new HomeViewModel(context, store, clock, cache);
    }
}
