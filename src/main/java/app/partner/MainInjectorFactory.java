/*
 * Builds a PartnerSearchViewModel in two stages: newInstance constructs it from a location fetcher
 * and a partner hits use case, then get passes six more dependencies to DepositMembersInjector.
 * Three of those are wrapped with DoubleCheck.lazy, so their provider is asked only when the view
 * model first uses the value, and later uses get that same instance; the other three are resolved
 * during get. Calling newInstance alone yields a view model with none of these member injections
 * applied.
 */
package app.partner;

import android.content.res.Resources;

import app.location.GpsLocationFetcher;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;

import app.params.PartnerHitsUseCase;

import app.base.DepositMembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import app.notification.NotificationSettings;

import app.user.ObserveSessionStateUseCase2;

import topup3.TopUpHolder;

import javax.inject.Provider;

public final class MainInjectorFactory implements Factory<PartnerSearchViewModel> {
    /**
     * The first two providers feed the constructor; the remaining six are used only for member
     * injection in get.
     */
    private final Provider<GpsLocationFetcher> locationFetcherProvider;
    private final Provider<PartnerHitsUseCase> partnerHitsUseCaseProvider;
    private final Provider<Resources> resourcesProvider;
    private final Provider<LogoutUseCase2> logoutUseCaseProvider;
    private final Provider<TopUpHolder> topUpHolderProvider;
    private final Provider<NotificationSettings> notificationSettingsProvider;
    private final Provider<PasswordBasedAuthUseCase> passwordBasedAuthUseCaseProvider;
    private final Provider<ObserveSessionStateUseCase2> observeSessionStateUseCaseProvider;

    public MainInjectorFactory(
            Provider<GpsLocationFetcher> locationFetcherProvider,
            Provider<PartnerHitsUseCase> partnerHitsUseCaseProvider,
            Provider<Resources> resourcesProvider,
            Provider<LogoutUseCase2> logoutUseCaseProvider,
            Provider<TopUpHolder> topUpHolderProvider,
            Provider<NotificationSettings> notificationSettingsProvider,
            Provider<PasswordBasedAuthUseCase> passwordBasedAuthUseCaseProvider,
            Provider<ObserveSessionStateUseCase2> observeSessionStateUseCaseProvider) {
        this.locationFetcherProvider = locationFetcherProvider;
        this.partnerHitsUseCaseProvider = partnerHitsUseCaseProvider;
        this.resourcesProvider = resourcesProvider;
        this.logoutUseCaseProvider = logoutUseCaseProvider;
        this.topUpHolderProvider = topUpHolderProvider;
        this.notificationSettingsProvider = notificationSettingsProvider;
        this.passwordBasedAuthUseCaseProvider = passwordBasedAuthUseCaseProvider;
        this.observeSessionStateUseCaseProvider = observeSessionStateUseCaseProvider;
    }

    /**
     * Forwards all eight providers unchanged, in the constructor's order.
     */
    public static MainInjectorFactory create(
            Provider<GpsLocationFetcher> locationFetcherProvider,
            Provider<PartnerHitsUseCase> partnerHitsUseCaseProvider,
            Provider<Resources> resourcesProvider,
            Provider<LogoutUseCase2> logoutUseCaseProvider,
            Provider<TopUpHolder> topUpHolderProvider,
            Provider<NotificationSettings> notificationSettingsProvider,
            Provider<PasswordBasedAuthUseCase> passwordBasedAuthUseCaseProvider,
            Provider<ObserveSessionStateUseCase2> observeSessionStateUseCaseProvider) {
        return new MainInjectorFactory(
                locationFetcherProvider,
                partnerHitsUseCaseProvider,
                resourcesProvider,
                logoutUseCaseProvider,
                topUpHolderProvider,
                notificationSettingsProvider,
                passwordBasedAuthUseCaseProvider,
                observeSessionStateUseCaseProvider);
    }

    public static PartnerSearchViewModel newInstance(
            GpsLocationFetcher locationFetcher, PartnerHitsUseCase partnerHitsUseCase) {
        return new PartnerSearchViewModel(locationFetcher, partnerHitsUseCase);
    }

    @Override
    public PartnerSearchViewModel get() {
        // The instance is constructed first so the injection calls below have an object to fill.
        PartnerSearchViewModel instance = newInstance(locationFetcherProvider.get(), partnerHitsUseCaseProvider.get());
        // Lazy wrappers: resources, the logout use case as the navigator provider, and
        // notification settings as the request provider are fetched at most once, on first use.
        DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
        DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(logoutUseCaseProvider));
        // The top-up holder, password auth use case and session state use case are resolved
        // immediately, so any failure building them surfaces inside get.
        DepositMembersInjector.injectNotifier(instance, topUpHolderProvider.get());
        DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(notificationSettingsProvider));
        DepositMembersInjector.injectResourceHelper(instance, passwordBasedAuthUseCaseProvider.get());
        DepositMembersInjector.injectPresenter(instance, observeSessionStateUseCaseProvider.get());
        // Each get builds and returns a separate view model.
        return instance;
    }
}
