/*
 * Builds HelpViewModel instances for Dagger. The constructor keeps eight providers. get()
 * constructs the view model from a ConfigurationRepository2 and a FoodHealthUseCase, then sets six
 * members through DepositMembersInjector. Resources, LogoutUseCase2 and NotificationSettings are
 * passed as Lazy wrappers, while TopUpHolder, PasswordBasedAuthUseCase and
 * ObserveSessionStateUseCase2 are resolved during the call. A fresh view model is made on each
 * get().
 */
package food.di;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;

import app.base.DepositMembersInjector;

import app.notification.NotificationSettings;

import app.repository.ConfigurationRepository2;

import app.user.ObserveSessionStateUseCase2;

import di.core.FoodHealthUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import topup3.TopUpHolder;

import javax.inject.Provider;

public final class FoodPresenterFactory implements Factory<HelpViewModel> {
    private final Provider<ConfigurationRepository2> sessionProvider;
    /**
     * This field holds the FoodHealthUseCase provider and supplies the view model's second
     * constructor argument.
     */
    private final Provider<FoodHealthUseCase> walletProvider;
    private final Provider<Resources> resourcesProvider;
    private final Provider<LogoutUseCase2> preferencesProvider;
    private final Provider<TopUpHolder> analyticsProvider;
    private final Provider<NotificationSettings> networkProvider;
    private final Provider<PasswordBasedAuthUseCase> configProvider;
    private final Provider<ObserveSessionStateUseCase2> dispatcherProvider;

    public FoodPresenterFactory(Provider<ConfigurationRepository2> sessionProvider, Provider<FoodHealthUseCase> walletProvider, Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> preferencesProvider, Provider<TopUpHolder> analyticsProvider, Provider<NotificationSettings> networkProvider, Provider<PasswordBasedAuthUseCase> configProvider, Provider<ObserveSessionStateUseCase2> dispatcherProvider) {
        this.sessionProvider = sessionProvider;
        this.walletProvider = walletProvider;
        this.resourcesProvider = resourcesProvider;
        this.preferencesProvider = preferencesProvider;
        this.analyticsProvider = analyticsProvider;
        this.networkProvider = networkProvider;
        this.configProvider = configProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * This takes the same eight providers in the same order as the constructor and only forwards
     * them.
     */
    public static FoodPresenterFactory create(Provider<ConfigurationRepository2> sessionProvider, Provider<FoodHealthUseCase> walletProvider, Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> preferencesProvider, Provider<TopUpHolder> analyticsProvider, Provider<NotificationSettings> networkProvider, Provider<PasswordBasedAuthUseCase> configProvider, Provider<ObserveSessionStateUseCase2> dispatcherProvider) {
        return new FoodPresenterFactory(sessionProvider, walletProvider, resourcesProvider, preferencesProvider, analyticsProvider, networkProvider, configProvider, dispatcherProvider);
    }

    /**
     * The repository comes first and the health use case second, matching the HelpViewModel
     * constructor. Members are not injected here.
     */
    public static HelpViewModel newInstance(ConfigurationRepository2 sessionRepository, FoodHealthUseCase checkFoodHealthUseCase) {
        return new HelpViewModel(sessionRepository, checkFoodHealthUseCase);
    }

    @Override
    public HelpViewModel get() {
        // The repository provider runs before the health use case provider, so if both would fail,
        // the repository's exception is the one seen.
        HelpViewModel instance = newInstance(this.sessionProvider.get(), this.walletProvider.get());
        // Members wrapped by DoubleCheck.lazy are resolved only when the view model uses them, which avoids
        // resolving those dependencies while the view model is being built.
        DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(this.resourcesProvider));
        // The Lazy created here calls the LogoutUseCase2 provider at most once and then returns
        // the cached value.
        DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(this.preferencesProvider));
        // TopUpHolder is resolved right away, so its provider runs once per get() call.
        DepositMembersInjector.injectNotifier(instance, this.analyticsProvider.get());
        DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(this.networkProvider));
        DepositMembersInjector.injectResourceHelper(instance, this.configProvider.get());
        // This is the final injection; the instance is complete once it returns.
        DepositMembersInjector.injectPresenter(instance, this.dispatcherProvider.get());
        return instance;
    }
}
