/*
 * Builds FeatureListViewModel instances for Dagger. The constructor keeps seven providers. get()
 * constructs the view model with the ConfigurationRepository2 value and then sets six more members
 * through DepositMembersInjector's static methods. Three of those members go in as Lazy wrappers
 * and three as values resolved during get(). Every get() call creates a new view model.
 */
package airtime.di3;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;

import app.base.DepositMembersInjector;

import app.notification.NotificationSettings;

import app.repository.ConfigurationRepository2;

import app.user.ObserveSessionStateUseCase2;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import topup3.TopUpHolder;

import javax.inject.Provider;

public final class AirtimeAndDataPresenterFactory implements Factory<FeatureListViewModel> {
    /**
     * Only this provider feeds the constructor; the other six fields feed the
     * DepositMembersInjector calls in get().
     */
    private final Provider<ConfigurationRepository2> sessionProvider;
    private final Provider<Resources> resourcesProvider;
    private final Provider<LogoutUseCase2> preferencesProvider;
    private final Provider<TopUpHolder> analyticsProvider;
    private final Provider<NotificationSettings> networkProvider;
    private final Provider<PasswordBasedAuthUseCase> configProvider;
    private final Provider<ObserveSessionStateUseCase2> dispatcherProvider;

    public AirtimeAndDataPresenterFactory(Provider<ConfigurationRepository2> sessionProvider, Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> preferencesProvider, Provider<TopUpHolder> analyticsProvider, Provider<NotificationSettings> networkProvider, Provider<PasswordBasedAuthUseCase> configProvider, Provider<ObserveSessionStateUseCase2> dispatcherProvider) {
        this.sessionProvider = sessionProvider;
        this.resourcesProvider = resourcesProvider;
        this.preferencesProvider = preferencesProvider;
        this.analyticsProvider = analyticsProvider;
        this.networkProvider = networkProvider;
        this.configProvider = configProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * This is a static alternative to the constructor and takes its parameters in the same order,
     * so swapping two providers of different types fails to compile rather than misbinding.
     */
    public static AirtimeAndDataPresenterFactory create(Provider<ConfigurationRepository2> sessionProvider, Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> preferencesProvider, Provider<TopUpHolder> analyticsProvider, Provider<NotificationSettings> networkProvider, Provider<PasswordBasedAuthUseCase> configProvider, Provider<ObserveSessionStateUseCase2> dispatcherProvider) {
        return new AirtimeAndDataPresenterFactory(sessionProvider, resourcesProvider, preferencesProvider, analyticsProvider, networkProvider, configProvider, dispatcherProvider);
    }

    /**
     * Only the constructor runs here. A view model made through newInstance alone lacks the six
     * members that get() adds afterwards.
     */
    public static FeatureListViewModel newInstance(ConfigurationRepository2 configurationRepository) {
        return new FeatureListViewModel(configurationRepository);
    }

    @Override
    public FeatureListViewModel get() {
        // The constructor dependency is resolved first, so a failing ConfigurationRepository2
        // provider stops get() before any member is injected.
        FeatureListViewModel instance = newInstance(this.sessionProvider.get());
        // Three of the six members are passed wrapped by DoubleCheck.lazy rather than resolved here, so those
        // dependencies are looked up when the view model asks for them, not when it is built.
        DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(this.resourcesProvider));
        // DoubleCheck.lazy returns a Lazy that calls the provider once on its first get and
        // returns that same value afterwards, so this view model reuses a single LogoutUseCase2
        // from then on.
        DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(this.preferencesProvider));
        // TopUpHolder is taken eagerly here, so any exception from its provider comes out of get()
        // rather than later use.
        DepositMembersInjector.injectNotifier(instance, this.analyticsProvider.get());
        DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(this.networkProvider));
        DepositMembersInjector.injectResourceHelper(instance, this.configProvider.get());
        // This is the last injection, so the view model is complete only once get() returns. Code
        // that receives the instance before that point would see unset members.
        DepositMembersInjector.injectPresenter(instance, this.dispatcherProvider.get());
        return instance;
    }
}
