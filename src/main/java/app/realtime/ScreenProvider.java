/*
 * Builds RealTimeStatusManager objects for Dagger by resolving nine stored Providers and passing
 * their results to the constructor in a fixed order. No member injection follows construction, so
 * the returned object receives only its constructor dependencies from here. create() and the
 * constructor just store the providers; resolution happens in get(), once per call.
 */
package app.realtime;

import app.deposit.inject.CheckRealTimeEnabledUseCase;
import app.deposit.inject.DisconnectRealTimeStatusUseCase;
import app.deposit.inject.GetRealTimeStatusUseCase;
import app.deposit.inject.ObserveRealTimeStatusUseCase;
import app.deposit.inject.PollRealtimeStatusUseCase;
import app.deposit.inject.ResetRealTimeStatusUseCase;

import app.di.factories.ObserveServicesUseCase;

import dagger.internal.Factory;

import topup3.TopUpNotificationObserver;

import app.user.ObserveSessionStateUseCase2;

import javax.inject.Provider;

/**
 * A {@link Factory} which is used as provider for {@link RealTimeStatusManager} type object.
 *
 * @see Factory
 * @see RealTimeStatusManager
 */
public final class ScreenProvider implements Factory<RealTimeStatusManager> {
    /**
     * Provider fields are linked to constructor slots by position, not name; loaderProvider
     * supplies GetRealTimeStatusUseCase, the first argument. Keep the order identical across the
     * constructor, create(), newInstance and get().
     */
    private final Provider<GetRealTimeStatusUseCase> loaderProvider;

    private final Provider<ObserveRealTimeStatusUseCase> flowProvider;

    private final Provider<ObserveServicesUseCase> routerProvider;

    private final Provider<TopUpNotificationObserver> navigatorProvider;

    private final Provider<ResetRealTimeStatusUseCase> stateProvider;

    private final Provider<DisconnectRealTimeStatusUseCase> interactorProvider;

    private final Provider<ObserveSessionStateUseCase2> viewProvider;

    private final Provider<CheckRealTimeEnabledUseCase> configProvider;

    private final Provider<PollRealtimeStatusUseCase> analyticsProvider;

    /**
     * Stores the providers without calling any of them, so creating this factory triggers no
     * dependency resolution.
     */
    public ScreenProvider(Provider<GetRealTimeStatusUseCase> loaderProvider,
            Provider<ObserveRealTimeStatusUseCase> flowProvider,
            Provider<ObserveServicesUseCase> routerProvider,
            Provider<TopUpNotificationObserver> navigatorProvider,
            Provider<ResetRealTimeStatusUseCase> stateProvider,
            Provider<DisconnectRealTimeStatusUseCase> interactorProvider,
            Provider<ObserveSessionStateUseCase2> viewProvider,
            Provider<CheckRealTimeEnabledUseCase> configProvider,
            Provider<PollRealtimeStatusUseCase> analyticsProvider) {
        this.loaderProvider = loaderProvider;
        this.flowProvider = flowProvider;
        this.routerProvider = routerProvider;
        this.navigatorProvider = navigatorProvider;
        this.stateProvider = stateProvider;
        this.interactorProvider = interactorProvider;
        this.viewProvider = viewProvider;
        this.configProvider = configProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static ScreenProvider create(Provider<GetRealTimeStatusUseCase> loaderProvider,
            Provider<ObserveRealTimeStatusUseCase> flowProvider,
            Provider<ObserveServicesUseCase> routerProvider,
            Provider<TopUpNotificationObserver> navigatorProvider,
            Provider<ResetRealTimeStatusUseCase> stateProvider,
            Provider<DisconnectRealTimeStatusUseCase> interactorProvider,
            Provider<ObserveSessionStateUseCase2> viewProvider,
            Provider<CheckRealTimeEnabledUseCase> configProvider,
            Provider<PollRealtimeStatusUseCase> analyticsProvider) {
        // Same effect as the public constructor, offered as a static entry point alongside it.
        return new ScreenProvider(loaderProvider, flowProvider, routerProvider, navigatorProvider,
                stateProvider, interactorProvider, viewProvider, configProvider, analyticsProvider);
    }

    /**
     * Static and independent of the stored providers, so it can build a manager from objects
     * already in hand. It does nothing beyond calling the constructor with the nine arguments in
     * order.
     */
    public static RealTimeStatusManager newInstance(GetRealTimeStatusUseCase loader,
            ObserveRealTimeStatusUseCase flow, ObserveServicesUseCase router,
            TopUpNotificationObserver navigator, ResetRealTimeStatusUseCase state,
            DisconnectRealTimeStatusUseCase interactor, ObserveSessionStateUseCase2 view,
            CheckRealTimeEnabledUseCase config, PollRealtimeStatusUseCase analytics) {
        return new RealTimeStatusManager(loader, flow, router, navigator, state, interactor, view, config, analytics);
    }

    @Override
    public RealTimeStatusManager get() {
        // Each call invokes all nine Provider.get() methods, left to right. Whether the returned
        // manager shares use-case instances with other managers depends on each provider's scope.
        // An exception from any provider stops the work before the constructor runs.
        return newInstance(loaderProvider.get(), flowProvider.get(), routerProvider.get(), navigatorProvider.get(), stateProvider.get(), interactorProvider.get(), viewProvider.get(), configProvider.get(), analyticsProvider.get());
    }
}
