package app.wallet9;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;

import app.base.DepositMembersInjector;

import app.notification.NotificationSettings;

import app.repository.ConfigurationRepository2;

import app.user.ObserveSessionStateUseCase2;

import app.wallet.ui.WalletCard;

import app.wallet8.GetWalletUpdatesUseCase;

import country.CountryResolutionManager;

import rt.d_2;
import rt.e_2;

import topup3.TopUpHolder;

import xt.a_2;

/**
 * Factory for WalletCountryViewModel; constructor order is bus, wallet updates use case,
 * configuration repository, then the same six shared members as the other view model factories.
 */
public final class EventPresenterFactory implements e_2<WalletCountryViewModel> {
    private final a_2<CountryResolutionManager<WalletCard>> busProvider;
    private final a_2<GetWalletUpdatesUseCase> walletProvider;
    private final a_2<ConfigurationRepository2> sessionProvider;
    private final a_2<Resources> resourcesProvider;
    private final a_2<LogoutUseCase2> preferencesProvider;
    private final a_2<TopUpHolder> analyticsProvider;
    private final a_2<NotificationSettings> networkProvider;
    private final a_2<PasswordBasedAuthUseCase> configProvider;
    private final a_2<ObserveSessionStateUseCase2> dispatcherProvider;

    /**
     * Parameter order must match create() and the field assignments; two providers of the same
     * generic type would swap silently, though here every provider has a distinct type.
     */
    public EventPresenterFactory(a_2<CountryResolutionManager<WalletCard>> busProvider, a_2<GetWalletUpdatesUseCase> walletProvider, a_2<ConfigurationRepository2> sessionProvider, a_2<Resources> resourcesProvider, a_2<LogoutUseCase2> preferencesProvider, a_2<TopUpHolder> analyticsProvider, a_2<NotificationSettings> networkProvider, a_2<PasswordBasedAuthUseCase> configProvider, a_2<ObserveSessionStateUseCase2> dispatcherProvider) {
        this.busProvider = busProvider;
        this.walletProvider = walletProvider;
        this.sessionProvider = sessionProvider;
        this.resourcesProvider = resourcesProvider;
        this.preferencesProvider = preferencesProvider;
        this.analyticsProvider = analyticsProvider;
        this.networkProvider = networkProvider;
        this.configProvider = configProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static EventPresenterFactory create(a_2<CountryResolutionManager<WalletCard>> busProvider, a_2<GetWalletUpdatesUseCase> walletProvider, a_2<ConfigurationRepository2> sessionProvider, a_2<Resources> resourcesProvider, a_2<LogoutUseCase2> preferencesProvider, a_2<TopUpHolder> analyticsProvider, a_2<NotificationSettings> networkProvider, a_2<PasswordBasedAuthUseCase> configProvider, a_2<ObserveSessionStateUseCase2> dispatcherProvider) {
        return new EventPresenterFactory(busProvider, walletProvider, sessionProvider, resourcesProvider, preferencesProvider, analyticsProvider, networkProvider, configProvider, dispatcherProvider);
    }

    public static WalletCountryViewModel newInstance(CountryResolutionManager<WalletCard> bus, GetWalletUpdatesUseCase walletUseCase, ConfigurationRepository2 sessionRepository) {
        return new WalletCountryViewModel(bus, walletUseCase, sessionRepository);
    }

    @Override
    public WalletCountryViewModel get() {
        // Each get() call asks every eager provider again, so whether instances are shared depends
        // only on how those providers are scoped.
        WalletCountryViewModel instance = newInstance(this.busProvider.get(), this.walletProvider.get(), this.sessionProvider.get());
        // Resources, LogoutUseCase2 and NotificationSettings go in wrapped by d_2.a, which defers
        // their resolution until the view model uses them.
        DepositMembersInjector.injectResourcesProvider(instance, d_2.a(this.resourcesProvider));
        DepositMembersInjector.injectNavigatorProvider(instance, d_2.a(this.preferencesProvider));
        // TopUpHolder, PasswordBasedAuthUseCase and ObserveSessionStateUseCase2 are resolved here,
        // during construction.
        DepositMembersInjector.injectNotifier(instance, this.analyticsProvider.get());
        DepositMembersInjector.injectRequestProvider(instance, d_2.a(this.networkProvider));
        DepositMembersInjector.injectResourceHelper(instance, this.configProvider.get());
        DepositMembersInjector.injectPresenter(instance, this.dispatcherProvider.get());
        return instance;
    }
}
