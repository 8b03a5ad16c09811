package food.di;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;

import app.base.DepositMembersInjector;

import app.notification.NotificationSettings;

import app.repository.ConfigurationRepository2;

import app.user.ObserveSessionStateUseCase2;

import di.core.FoodHealthUseCase;

import rt.d_2;
import rt.e_2;

import topup3.TopUpHolder;

import xt.a_2;

/**
 * Factory for HelpViewModel; constructor takes the configuration repository and the food health
 * use case, then receives the six shared members.
 */
public final class FoodPresenterFactory implements e_2<HelpViewModel> {
    private final a_2<ConfigurationRepository2> sessionProvider;
    private final a_2<FoodHealthUseCase> walletProvider;
    private final a_2<Resources> resourcesProvider;
    private final a_2<LogoutUseCase2> preferencesProvider;
    private final a_2<TopUpHolder> analyticsProvider;
    private final a_2<NotificationSettings> networkProvider;
    private final a_2<PasswordBasedAuthUseCase> configProvider;
    private final a_2<ObserveSessionStateUseCase2> dispatcherProvider;

    public FoodPresenterFactory(a_2<ConfigurationRepository2> sessionProvider, a_2<FoodHealthUseCase> walletProvider, a_2<Resources> resourcesProvider, a_2<LogoutUseCase2> preferencesProvider, a_2<TopUpHolder> analyticsProvider, a_2<NotificationSettings> networkProvider, a_2<PasswordBasedAuthUseCase> configProvider, a_2<ObserveSessionStateUseCase2> dispatcherProvider) {
        this.sessionProvider = sessionProvider;
        this.walletProvider = walletProvider;
        this.resourcesProvider = resourcesProvider;
        this.preferencesProvider = preferencesProvider;
        this.analyticsProvider = analyticsProvider;
        this.networkProvider = networkProvider;
        this.configProvider = configProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static FoodPresenterFactory create(a_2<ConfigurationRepository2> sessionProvider, a_2<FoodHealthUseCase> walletProvider, a_2<Resources> resourcesProvider, a_2<LogoutUseCase2> preferencesProvider, a_2<TopUpHolder> analyticsProvider, a_2<NotificationSettings> networkProvider, a_2<PasswordBasedAuthUseCase> configProvider, a_2<ObserveSessionStateUseCase2> dispatcherProvider) {
        return new FoodPresenterFactory(sessionProvider, walletProvider, resourcesProvider, preferencesProvider, analyticsProvider, networkProvider, configProvider, dispatcherProvider);
    }

    /**
     * Argument order is repository first, health use case second; both have distinct types, so a
     * swap would fail to compile.
     */
    public static HelpViewModel newInstance(ConfigurationRepository2 sessionRepository, FoodHealthUseCase checkFoodHealthUseCase) {
        return new HelpViewModel(sessionRepository, checkFoodHealthUseCase);
    }

    @Override
    public HelpViewModel get() {
        // walletProvider supplies FoodHealthUseCase; the field name does not match its type.
        HelpViewModel instance = newInstance(this.sessionProvider.get(), this.walletProvider.get());
        // Members wrapped by d_2.a are resolved only when the view model uses them, which avoids
        // resolving those dependencies while the view model is being built.
        DepositMembersInjector.injectResourcesProvider(instance, d_2.a(this.resourcesProvider));
        DepositMembersInjector.injectNavigatorProvider(instance, d_2.a(this.preferencesProvider));
        DepositMembersInjector.injectNotifier(instance, this.analyticsProvider.get());
        DepositMembersInjector.injectRequestProvider(instance, d_2.a(this.networkProvider));
        DepositMembersInjector.injectResourceHelper(instance, this.configProvider.get());
        DepositMembersInjector.injectPresenter(instance, this.dispatcherProvider.get());
        return instance;
    }
}
