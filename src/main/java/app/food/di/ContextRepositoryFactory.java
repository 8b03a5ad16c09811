/*
 * Builds FoodTutorialViewModel objects for Dagger. Each get() resolves an AlwaysTrueUseCase and a
 * RealTimeStatusManager, in that order, for the constructor. It then injects six slots through
 * DepositMembersInjector, with the same provider-to-slot wiring as the other factories here. The
 * factory holds only providers, so it can be created before any dependency exists.
 */
package app.food.di;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import app.notification.NotificationSettings;
import app.realtime.RealTimeStatusManager;
import app.user.ObserveSessionStateUseCase2;

import di.core.AlwaysTrueUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import topup3.TopUpHolder;

import javax.inject.Provider;

public final class ContextRepositoryFactory implements Factory<FoodTutorialViewModel> {
    /**
     * Resolved first in get() and passed as the view model's first constructor argument.
     */
    private final Provider<AlwaysTrueUseCase> contextProvider;

    /**
     * Resolved second, after the AlwaysTrueUseCase, for the second constructor argument.
     */
    private final Provider<RealTimeStatusManager> repositoryProvider;

    private final Provider<Resources> resourcesProvider;

    /**
     * Supplies the LogoutUseCase2 used, lazily wrapped, for the navigator slot.
     */
    private final Provider<LogoutUseCase2> storeProvider;

    private final Provider<TopUpHolder> themeProvider;

    private final Provider<NotificationSettings> analyticsProvider;

    private final Provider<PasswordBasedAuthUseCase> settingsProvider;

    private final Provider<ObserveSessionStateUseCase2> networkProvider;

    /**
     * Keeps the eight providers as given and calls none of them, so construction cannot fail on a
     * missing or throwing binding.
     */
    public ContextRepositoryFactory(Provider<AlwaysTrueUseCase> contextProvider, Provider<RealTimeStatusManager> repositoryProvider, Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> storeProvider, Provider<TopUpHolder> themeProvider, Provider<NotificationSettings> analyticsProvider, Provider<PasswordBasedAuthUseCase> settingsProvider, Provider<ObserveSessionStateUseCase2> networkProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.resourcesProvider = resourcesProvider;
        this.storeProvider = storeProvider;
        this.themeProvider = themeProvider;
        this.analyticsProvider = analyticsProvider;
        this.settingsProvider = settingsProvider;
        this.networkProvider = networkProvider;
    }

    public static ContextRepositoryFactory create(Provider<AlwaysTrueUseCase> contextProvider, Provider<RealTimeStatusManager> repositoryProvider, Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> storeProvider, Provider<TopUpHolder> themeProvider, Provider<NotificationSettings> analyticsProvider, Provider<PasswordBasedAuthUseCase> settingsProvider, Provider<ObserveSessionStateUseCase2> networkProvider) {
        return new ContextRepositoryFactory(contextProvider, repositoryProvider, resourcesProvider, storeProvider, themeProvider, analyticsProvider, settingsProvider, networkProvider);
    }

    /**
     * Passes both use cases straight to the constructor in the same order; it injects nothing, so
     * callers bypassing get() must fill the member slots themselves.
     */
    public static FoodTutorialViewModel newInstance(AlwaysTrueUseCase alwaysTrueUseCase, RealTimeStatusManager realTimeStatusManager) {
        return new FoodTutorialViewModel(alwaysTrueUseCase, realTimeStatusManager);
    }

    @Override
    public FoodTutorialViewModel get() {
        // Java evaluates the two provider calls left to right, so the AlwaysTrueUseCase is
        // obtained before the RealTimeStatusManager.
        FoodTutorialViewModel newInstance = newInstance(this.contextProvider.get(), this.repositoryProvider.get());
        // Three of the six injected members receive DoubleCheck.lazy-wrapped providers instead of resolved
        // values; each slot's expected form must be kept when editing.
        DepositMembersInjector.injectResourcesProvider(newInstance, DoubleCheck.lazy(this.resourcesProvider));
        // Because of the DoubleCheck.lazy wrapper, the provider runs only when the view model
        // first reads the slot; later reads return the cached result.
        DepositMembersInjector.injectNavigatorProvider(newInstance, DoubleCheck.lazy(this.storeProvider));
        DepositMembersInjector.injectNotifier(newInstance, this.themeProvider.get());
        DepositMembersInjector.injectRequestProvider(newInstance, DoubleCheck.lazy(this.analyticsProvider));
        // A throw from any of the eager calls here abandons the instance, so get() never returns a
        // partly injected view model.
        DepositMembersInjector.injectResourceHelper(newInstance, this.settingsProvider.get());
        DepositMembersInjector.injectPresenter(newInstance, this.networkProvider.get());
        return newInstance;
    }
}
