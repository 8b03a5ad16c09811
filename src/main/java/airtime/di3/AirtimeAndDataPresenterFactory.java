package airtime.di3;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;

import app.base.DepositMembersInjector;

import app.notification.NotificationSettings;

import app.repository.ConfigurationRepository2;

import app.user.ObserveSessionStateUseCase2;

import rt.d_2;
import rt.e_2;

import topup3.TopUpHolder;

import xt.a_2;

/**
 * Builds a FeatureListViewModel in two phases: the constructor takes the configuration repository,
 * then six shared members are set through DepositMembersInjector.
 */
public final class AirtimeAndDataPresenterFactory implements e_2<FeatureListViewModel> {
    private final a_2<ConfigurationRepository2> sessionProvider;
    private final a_2<Resources> resourcesProvider;
    private final a_2<LogoutUseCase2> preferencesProvider;
    private final a_2<TopUpHolder> analyticsProvider;
    private final a_2<NotificationSettings> networkProvider;
    private final a_2<PasswordBasedAuthUseCase> configProvider;
    private final a_2<ObserveSessionStateUseCase2> dispatcherProvider;

    public AirtimeAndDataPresenterFactory(a_2<ConfigurationRepository2> sessionProvider, a_2<Resources> resourcesProvider, a_2<LogoutUseCase2> preferencesProvider, a_2<TopUpHolder> analyticsProvider, a_2<NotificationSettings> networkProvider, a_2<PasswordBasedAuthUseCase> configProvider, a_2<ObserveSessionStateUseCase2> dispatcherProvider) {
        this.sessionProvider = sessionProvider;
        this.resourcesProvider = resourcesProvider;
        this.preferencesProvider = preferencesProvider;
        this.analyticsProvider = analyticsProvider;
        this.networkProvider = networkProvider;
        this.configProvider = configProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static AirtimeAndDataPresenterFactory create(a_2<ConfigurationRepository2> sessionProvider, a_2<Resources> resourcesProvider, a_2<LogoutUseCase2> preferencesProvider, a_2<TopUpHolder> analyticsProvider, a_2<NotificationSettings> networkProvider, a_2<PasswordBasedAuthUseCase> configProvider, a_2<ObserveSessionStateUseCase2> dispatcherProvider) {
        return new AirtimeAndDataPresenterFactory(sessionProvider, resourcesProvider, preferencesProvider, analyticsProvider, networkProvider, configProvider, dispatcherProvider);
    }

    public static FeatureListViewModel newInstance(ConfigurationRepository2 configurationRepository) {
        return new FeatureListViewModel(configurationRepository);
    }

    @Override
    public FeatureListViewModel get() {
        // The field names do not describe what they hold; sessionProvider supplies the
        // ConfigurationRepository2 passed to the constructor.
        FeatureListViewModel instance = newInstance(this.sessionProvider.get());
        // Three of the six members are passed wrapped by d_2.a rather than resolved here, so those
        // dependencies are looked up when the view model asks for them, not when it is built.
        DepositMembersInjector.injectResourcesProvider(instance, d_2.a(this.resourcesProvider));
        DepositMembersInjector.injectNavigatorProvider(instance, d_2.a(this.preferencesProvider));
        // The other three are resolved at once, so a failure in their providers aborts get()
        // before the instance is returned.
        DepositMembersInjector.injectNotifier(instance, this.analyticsProvider.get());
        DepositMembersInjector.injectRequestProvider(instance, d_2.a(this.networkProvider));
        DepositMembersInjector.injectResourceHelper(instance, this.configProvider.get());
        // All injections happen before return, so callers never see a half-filled view model.
        DepositMembersInjector.injectPresenter(instance, this.dispatcherProvider.get());
        return instance;
    }
}
