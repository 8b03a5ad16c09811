/*
 * Builds a RideMapViewModel in two phases each time get() is called. First, seven providers are
 * resolved and passed to the constructor through newInstance. Then six more are handed to
 * DepositMembersInjector along with the finished object. The thirteen Provider fields are assigned
 * once in the constructor and only read afterwards, so one factory can serve any number of
 * requests. Three member values are passed as DoubleCheck.lazy wrappers that resolve on first use,
 * and the other three are resolved before get() returns.
 */
package app.factories;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import app.di.factories.GetServicesUseCase;
import app.di.factories.IsRideTutorialCompletedUseCase;
import app.di.factories.NearbyDriversUseCase;
import app.location.GpsLocationFetcher;
import app.realtime.RealTimeStatusManager;
import app.repository.ConfigurationRepository2;
import app.session.ApprovedBusinessRequests;
import app.notification.NotificationSettings;
import app.user.ObserveSessionStateUseCase2;
import dagger.internal.Factory;
import dagger.internal.DoubleCheck;
import topup3.TopUpHolder;
import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the graph can use this as a Provider of RideMapViewModel and
 * call get() whenever one is needed.
 */
public final class ClientFactory implements Factory<RideMapViewModel> {
    /**
     * Starts the seven constructor providers. Field names do not follow the types they supply, so
     * match each field to a newInstance parameter by its declared type, not by its name.
     */
    private final Provider<GpsLocationFetcher> primaryProvider;

    private final Provider<IsRideTutorialCompletedUseCase> cacheProvider;

    private final Provider<RealTimeStatusManager> storeProvider;

    private final Provider<NearbyDriversUseCase> sessionProvider;

    private final Provider<ApprovedBusinessRequests> networkProvider;

    private final Provider<GetServicesUseCase> parserProvider;

    private final Provider<ConfigurationRepository2> loggerProvider;

    /**
     * From here on, the six providers serve only member injection after construction and never
     * reach the constructor.
     */
    private final Provider<Resources> resourcesProvider;

    private final Provider<LogoutUseCase2> preferencesProvider;

    private final Provider<TopUpHolder> analyticsProvider;

    private final Provider<NotificationSettings> timerProvider;

    private final Provider<PasswordBasedAuthUseCase> configProvider;

    private final Provider<ObserveSessionStateUseCase2> eventBusProvider;

    /**
     * Only stores the providers and calls none of them, so the cost of building dependencies and
     * any failure to build them is deferred until get() runs.
     */
    public ClientFactory(Provider<GpsLocationFetcher> primaryProvider, Provider<IsRideTutorialCompletedUseCase> cacheProvider,
                         Provider<RealTimeStatusManager> storeProvider, Provider<NearbyDriversUseCase> sessionProvider,
                         Provider<ApprovedBusinessRequests> networkProvider, Provider<GetServicesUseCase> parserProvider,
                         Provider<ConfigurationRepository2> loggerProvider, Provider<Resources> resourcesProvider,
                         Provider<LogoutUseCase2> preferencesProvider, Provider<TopUpHolder> analyticsProvider,
                         Provider<NotificationSettings> timerProvider, Provider<PasswordBasedAuthUseCase> configProvider,
                         Provider<ObserveSessionStateUseCase2> eventBusProvider) {
        this.primaryProvider = primaryProvider;
        this.cacheProvider = cacheProvider;
        this.storeProvider = storeProvider;
        this.sessionProvider = sessionProvider;
        this.networkProvider = networkProvider;
        this.parserProvider = parserProvider;
        this.loggerProvider = loggerProvider;
        this.resourcesProvider = resourcesProvider;
        this.preferencesProvider = preferencesProvider;
        this.analyticsProvider = analyticsProvider;
        this.timerProvider = timerProvider;
        this.configProvider = configProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public RideMapViewModel get() {
        // The constructor dependencies are resolved left to right and passed by position. This
        // must happen before the injector calls below, because those calls need the instance that
        // newInstance returns.
        RideMapViewModel injectedInstance = newInstance(primaryProvider.get(),
                cacheProvider.get(),
                storeProvider.get(),
                sessionProvider.get(),
                networkProvider.get(),
                parserProvider.get(),
                loggerProvider.get());
        // DoubleCheck.lazy wraps the provider in a Lazy that calls get() at most once, on first
        // access, and caches the result. A fresh wrapper is made on every get(), so each view
        // model resolves Resources through its own wrapper.
        DepositMembersInjector.injectResourcesProvider(injectedInstance, DoubleCheck.lazy(resourcesProvider));
        DepositMembersInjector.injectNavigatorProvider(injectedInstance, DoubleCheck.lazy(preferencesProvider));
        // Unlike the lazy values on either side, TopUpHolder is fetched right now, so any
        // exception from its provider escapes from get() itself.
        DepositMembersInjector.injectNotifier(injectedInstance, analyticsProvider.get());
        DepositMembersInjector.injectRequestProvider(injectedInstance, DoubleCheck.lazy(timerProvider));
        DepositMembersInjector.injectResourceHelper(injectedInstance, configProvider.get());
        DepositMembersInjector.injectPresenter(injectedInstance, eventBusProvider.get());
        return injectedInstance;
    }

    /**
     * Static entry point equivalent to the constructor; it passes all thirteen providers through
     * unchanged.
     */
    public static ClientFactory create(Provider<GpsLocationFetcher> primaryProvider, Provider<IsRideTutorialCompletedUseCase> cacheProvider,
                                       Provider<RealTimeStatusManager> storeProvider, Provider<NearbyDriversUseCase> sessionProvider,
                                       Provider<ApprovedBusinessRequests> networkProvider, Provider<GetServicesUseCase> parserProvider,
                                       Provider<ConfigurationRepository2> loggerProvider, Provider<Resources> resourcesProvider,
                                       Provider<LogoutUseCase2> preferencesProvider, Provider<TopUpHolder> analyticsProvider,
                                       Provider<NotificationSettings> timerProvider, Provider<PasswordBasedAuthUseCase> configProvider,
                                       Provider<ObserveSessionStateUseCase2> eventBusProvider) {
        return new ClientFactory(primaryProvider, cacheProvider, storeProvider, sessionProvider, networkProvider, parserProvider, loggerProvider, resourcesProvider, preferencesProvider, analyticsProvider, timerProvider, configProvider, eventBusProvider);
    }

    /**
     * Constructs with the seven constructor arguments only. Callers that use it directly skip the
     * six DepositMembersInjector calls that get() makes.
     */
    public static RideMapViewModel newInstance(GpsLocationFetcher primary, IsRideTutorialCompletedUseCase cache,
                                               RealTimeStatusManager store, NearbyDriversUseCase session,
                                               ApprovedBusinessRequests network, GetServicesUseCase parser,
                                               ConfigurationRepository2 logger) {
        return new RideMapViewModel(primary, cache, store, session, network, parser, logger);
    }
}
