/*
 * Produces WalletCountryViewModel instances for Dagger. The constructor keeps nine providers.
 * get() constructs the view model from three of them: a CountryResolutionManager of WalletCard, a
 * GetWalletUpdatesUseCase and a ConfigurationRepository2. It then sets six members through
 * DepositMembersInjector in a fixed order. Three members go in as Lazy wrappers, resolved on first
 * use, and three are resolved during get(). Every call returns a new view model.
 */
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

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import topup3.TopUpHolder;

import javax.inject.Provider;

public final class EventPresenterFactory implements Factory<WalletCountryViewModel> {
    /**
     * The type argument WalletCard must match what the WalletCountryViewModel constructor takes. A
     * CountryResolutionManager bound for another type would not satisfy this provider.
     */
    private final Provider<CountryResolutionManager<WalletCard>> busProvider;
    private final Provider<GetWalletUpdatesUseCase> walletProvider;
    /**
     * This ConfigurationRepository2 goes to the constructor as its third argument; it is not one
     * of the injected members.
     */
    private final Provider<ConfigurationRepository2> sessionProvider;
    private final Provider<Resources> resourcesProvider;
    private final Provider<LogoutUseCase2> preferencesProvider;
    private final Provider<TopUpHolder> analyticsProvider;
    private final Provider<NotificationSettings> networkProvider;
    private final Provider<PasswordBasedAuthUseCase> configProvider;
    private final Provider<ObserveSessionStateUseCase2> dispatcherProvider;

    public EventPresenterFactory(Provider<CountryResolutionManager<WalletCard>> busProvider, Provider<GetWalletUpdatesUseCase> walletProvider, Provider<ConfigurationRepository2> sessionProvider, Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> preferencesProvider, Provider<TopUpHolder> analyticsProvider, Provider<NotificationSettings> networkProvider, Provider<PasswordBasedAuthUseCase> configProvider, Provider<ObserveSessionStateUseCase2> dispatcherProvider) {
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

    /**
     * The argument order matches the constructor. Because the types differ, a misordered call is
     * caught by the compiler.
     */
    public static EventPresenterFactory create(Provider<CountryResolutionManager<WalletCard>> busProvider, Provider<GetWalletUpdatesUseCase> walletProvider, Provider<ConfigurationRepository2> sessionProvider, Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> preferencesProvider, Provider<TopUpHolder> analyticsProvider, Provider<NotificationSettings> networkProvider, Provider<PasswordBasedAuthUseCase> configProvider, Provider<ObserveSessionStateUseCase2> dispatcherProvider) {
        return new EventPresenterFactory(busProvider, walletProvider, sessionProvider, resourcesProvider, preferencesProvider, analyticsProvider, networkProvider, configProvider, dispatcherProvider);
    }

    /**
     * The three values are passed positionally, as bus, then wallet use case, then repository, so
     * the constructor's parameter order governs this call.
     */
    public static WalletCountryViewModel newInstance(CountryResolutionManager<WalletCard> bus, GetWalletUpdatesUseCase walletUseCase, ConfigurationRepository2 sessionRepository) {
        return new WalletCountryViewModel(bus, walletUseCase, sessionRepository);
    }

    @Override
    public WalletCountryViewModel get() {
        // All three constructor dependencies are resolved left to right before any injection. An
        // exception from any of them ends get() with nothing returned.
        WalletCountryViewModel instance = newInstance(this.busProvider.get(), this.walletProvider.get(), this.sessionProvider.get());
        // Resources, LogoutUseCase2 and NotificationSettings go in wrapped by DoubleCheck.lazy, which defers
        // their resolution until the view model uses them.
        DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(this.resourcesProvider));
        // Each DoubleCheck.lazy call makes a new Lazy per view model, so two view models built by
        // this factory do not share these memoized values unless the provider itself returns a
        // shared instance.
        DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(this.preferencesProvider));
        DepositMembersInjector.injectNotifier(instance, this.analyticsProvider.get());
        DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(this.networkProvider));
        // PasswordBasedAuthUseCase is resolved now, so its provider runs once per get() call.
        DepositMembersInjector.injectResourceHelper(instance, this.configProvider.get());
        DepositMembersInjector.injectPresenter(instance, this.dispatcherProvider.get());
        // Every member is set by this point; the caller receives a fully injected view model.
        return instance;
    }
}
