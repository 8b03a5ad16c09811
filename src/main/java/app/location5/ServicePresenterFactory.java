package app.location5;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;

import app.base.DepositMembersInjector;

import app.notification.NotificationSettings;

import app.user.ObserveSessionStateUseCase2;

import domain.usecase.place.GetFrequentPlacesUseCase;
import domain.usecase.place.GetLocationUseCase;

import rt.d_2;
import rt.e_2;

import topup3.TopUpHolder;

import xt.a_2;

/**
 * Factory for LocationSelectViewModel; driverProvider holds GetLocationUseCase and routeProvider
 * holds GetFrequentPlacesUseCase, whatever their names suggest.
 */
public final class ServicePresenterFactory implements e_2<LocationSelectViewModel> {
    private final a_2<GetLocationUseCase> driverProvider;
    private final a_2<GetFrequentPlacesUseCase> routeProvider;
    private final a_2<Resources> resourcesProvider;
    private final a_2<LogoutUseCase2> preferencesProvider;
    private final a_2<TopUpHolder> analyticsProvider;
    private final a_2<NotificationSettings> networkProvider;
    private final a_2<PasswordBasedAuthUseCase> configProvider;
    private final a_2<ObserveSessionStateUseCase2> dispatcherProvider;

    public ServicePresenterFactory(a_2<GetLocationUseCase> driverProvider, a_2<GetFrequentPlacesUseCase> routeProvider, a_2<Resources> resourcesProvider, a_2<LogoutUseCase2> preferencesProvider, a_2<TopUpHolder> analyticsProvider, a_2<NotificationSettings> networkProvider, a_2<PasswordBasedAuthUseCase> configProvider, a_2<ObserveSessionStateUseCase2> dispatcherProvider) {
        this.driverProvider = driverProvider;
        this.routeProvider = routeProvider;
        this.resourcesProvider = resourcesProvider;
        this.preferencesProvider = preferencesProvider;
        this.analyticsProvider = analyticsProvider;
        this.networkProvider = networkProvider;
        this.configProvider = configProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static ServicePresenterFactory create(a_2<GetLocationUseCase> driverProvider, a_2<GetFrequentPlacesUseCase> routeProvider, a_2<Resources> resourcesProvider, a_2<LogoutUseCase2> preferencesProvider, a_2<TopUpHolder> analyticsProvider, a_2<NotificationSettings> networkProvider, a_2<PasswordBasedAuthUseCase> configProvider, a_2<ObserveSessionStateUseCase2> dispatcherProvider) {
        return new ServicePresenterFactory(driverProvider, routeProvider, resourcesProvider, preferencesProvider, analyticsProvider, networkProvider, configProvider, dispatcherProvider);
    }

    /**
     * Constructor takes location first, then frequent places; create() and the field order follow
     * the same sequence.
     */
    public static LocationSelectViewModel newInstance(GetLocationUseCase getLocationUseCase, GetFrequentPlacesUseCase getFrequentPlacesUseCase) {
        return new LocationSelectViewModel(getLocationUseCase, getFrequentPlacesUseCase);
    }

    @Override
    public LocationSelectViewModel get() {
        // The two use cases are resolved once per get(), so every view model built here receives
        // what the providers return at that moment.
        LocationSelectViewModel instance = newInstance(this.driverProvider.get(), this.routeProvider.get());
        // The same six injections as the other factories, in the same order; three are deferred
        // through d_2.a and three are resolved immediately.
        DepositMembersInjector.injectResourcesProvider(instance, d_2.a(this.resourcesProvider));
        DepositMembersInjector.injectNavigatorProvider(instance, d_2.a(this.preferencesProvider));
        DepositMembersInjector.injectNotifier(instance, this.analyticsProvider.get());
        DepositMembersInjector.injectRequestProvider(instance, d_2.a(this.networkProvider));
        DepositMembersInjector.injectResourceHelper(instance, this.configProvider.get());
        DepositMembersInjector.injectPresenter(instance, this.dispatcherProvider.get());
        return instance;
    }
}
