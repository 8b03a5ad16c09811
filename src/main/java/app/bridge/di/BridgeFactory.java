/*
 * Builds BridgeHolder objects for Dagger: get() constructs one from the local-user use case, then
 * fills six more members through DepositMembersInjector before returning it. Every dependency
 * arrives as a Provider stored by the constructor, so nothing is resolved when the factory is
 * made. Resolution happens inside each get() call, with the constructor argument first and the
 * member slots in the fixed order shown.
 */
package app.bridge.di;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import app.notification.NotificationSettings;
import app.user.GetLocalUserUseCase;
import app.user.ObserveSessionStateUseCase2;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import topup3.TopUpHolder;

import javax.inject.Provider;

/**
 * Each get() call builds a fresh BridgeHolder; whether the injected objects are shared depends on
 * how the supplied providers behave.
 */
public final class BridgeFactory implements Factory<BridgeHolder> {
    private final Provider<GetLocalUserUseCase> bridgeProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<LogoutUseCase2> logoutUseCaseProvider;

    /**
     * Supplies the TopUpHolder that get() places in the notifier slot.
     */
    private final Provider<TopUpHolder> themeProvider;

    private final Provider<NotificationSettings> analyticsProvider;

    private final Provider<PasswordBasedAuthUseCase> settingsProvider;

    private final Provider<ObserveSessionStateUseCase2> networkProvider;

    /**
     * Only stores the providers and calls none of them, so a failing binding surfaces on the first
     * get(), not at construction.
     */
    public BridgeFactory(Provider<GetLocalUserUseCase> bridgeProvider, Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> logoutUseCaseProvider, Provider<TopUpHolder> themeProvider, Provider<NotificationSettings> analyticsProvider, Provider<PasswordBasedAuthUseCase> settingsProvider, Provider<ObserveSessionStateUseCase2> networkProvider) {
        this.bridgeProvider = bridgeProvider;
        this.resourcesProvider = resourcesProvider;
        this.logoutUseCaseProvider = logoutUseCaseProvider;
        this.themeProvider = themeProvider;
        this.analyticsProvider = analyticsProvider;
        this.settingsProvider = settingsProvider;
        this.networkProvider = networkProvider;
    }

    public static BridgeFactory create(Provider<GetLocalUserUseCase> bridgeProvider, Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> logoutUseCaseProvider, Provider<TopUpHolder> themeProvider, Provider<NotificationSettings> analyticsProvider, Provider<PasswordBasedAuthUseCase> settingsProvider, Provider<ObserveSessionStateUseCase2> networkProvider) {
        return new BridgeFactory(bridgeProvider, resourcesProvider, logoutUseCaseProvider, themeProvider, analyticsProvider, settingsProvider, networkProvider);
    }

    /**
     * Sets only the constructor dependency; a holder made here directly has none of the six member
     * slots filled, and only get() fills them.
     */
    public static BridgeHolder newInstance(GetLocalUserUseCase getLocalUserUseCase) {
        return new BridgeHolder(getLocalUserUseCase);
    }

    @Override
    public BridgeHolder get() {
        BridgeHolder newInstance = newInstance(this.bridgeProvider.get());
        // The resources, navigator and request slots take DoubleCheck.lazy-wrapped providers, while the
        // remaining slots take resolved values.
        DepositMembersInjector.injectResourcesProvider(newInstance, DoubleCheck.lazy(this.resourcesProvider));
        // DoubleCheck.lazy defers the provider's get() until the holder first reads the value,
        // then keeps that result for later reads.
        DepositMembersInjector.injectNavigatorProvider(newInstance, DoubleCheck.lazy(this.logoutUseCaseProvider));
        DepositMembersInjector.injectNotifier(newInstance, this.themeProvider.get());
        DepositMembersInjector.injectRequestProvider(newInstance, DoubleCheck.lazy(this.analyticsProvider));
        DepositMembersInjector.injectResourceHelper(newInstance, this.settingsProvider.get());
        // If any eager get() here throws, the half-built holder is dropped, because it is returned
        // only after all six slots are set.
        DepositMembersInjector.injectPresenter(newInstance, this.networkProvider.get());
        return newInstance;
    }
}
