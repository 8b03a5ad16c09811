/*
 * Creates LocationSelectViewModel instances for Dagger. The view model is constructed from a
 * GetLocationUseCase and a GetFrequentPlacesUseCase. Six further members are then set through
 * DepositMembersInjector's static methods. Eight providers are kept from the constructor or
 * create. Each get() call builds a fresh view model, and members wrapped in DoubleCheck.lazy are
 * not resolved until the view model first uses them.
 */
package app.location5;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;

import app.base.DepositMembersInjector;

import app.notification.NotificationSettings;

import app.user.ObserveSessionStateUseCase2;

import domain.usecase.place.GetFrequentPlacesUseCase;
import domain.usecase.place.GetLocationUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import topup3.TopUpHolder;

import javax.inject.Provider;

public final class ServicePresenterFactory implements Factory<LocationSelectViewModel> {
    /**
     * This field and routeProvider supply the two constructor arguments; the remaining six supply
     * the injected members.
     */
    private final Provider<GetLocationUseCase> driverProvider;
    private final Provider<GetFrequentPlacesUseCase> routeProvider;
    private final Provider<Resources> resourcesProvider;
    private final Provider<LogoutUseCase2> preferencesProvider;
    private final Provider<TopUpHolder> analyticsProvider;
    private final Provider<NotificationSettings> networkProvider;
    private final Provider<PasswordBasedAuthUseCase> configProvider;
    private final Provider<ObserveSessionStateUseCase2> dispatcherProvider;

    public ServicePresenterFactory(Provider<GetLocationUseCase> driverProvider, Provider<GetFrequentPlacesUseCase> routeProvider, Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> preferencesProvider, Provider<TopUpHolder> analyticsProvider, Provider<NotificationSettings> networkProvider, Provider<PasswordBasedAuthUseCase> configProvider, Provider<ObserveSessionStateUseCase2> dispatcherProvider) {
        this.driverProvider = driverProvider;
        this.routeProvider = routeProvider;
        this.resourcesProvider = resourcesProvider;
        this.preferencesProvider = preferencesProvider;
        this.analyticsProvider = analyticsProvider;
        this.networkProvider = networkProvider;
        this.configProvider = configProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * Its parameter order matches the constructor's, and callers must keep it. Several parameters
     * are Provider types that differ only in their type argument, so a wrong order is rejected at
     * compile time.
     */
    public static ServicePresenterFactory create(Provider<GetLocationUseCase> driverProvider, Provider<GetFrequentPlacesUseCase> routeProvider, Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> preferencesProvider, Provider<TopUpHolder> analyticsProvider, Provider<NotificationSettings> networkProvider, Provider<PasswordBasedAuthUseCase> configProvider, Provider<ObserveSessionStateUseCase2> dispatcherProvider) {
        return new ServicePresenterFactory(driverProvider, routeProvider, resourcesProvider, preferencesProvider, analyticsProvider, networkProvider, configProvider, dispatcherProvider);
    }

    /**
     * The arguments are passed positionally to the LocationSelectViewModel constructor: the
     * location use case first, then the frequent-places use case.
     */
    public static LocationSelectViewModel newInstance(GetLocationUseCase getLocationUseCase, GetFrequentPlacesUseCase getFrequentPlacesUseCase) {
        return new LocationSelectViewModel(getLocationUseCase, getFrequentPlacesUseCase);
    }

    @Override
    public LocationSelectViewModel get() {
        // Both use cases are resolved before any member injection, so an exception from either
        // provider leaves no partly built instance behind.
        LocationSelectViewModel instance = newInstance(this.driverProvider.get(), this.routeProvider.get());
        // The same six injections as the other factories, in the same order; three are deferred
        // through DoubleCheck.lazy and three are resolved immediately.
        DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(this.resourcesProvider));
        // The Lazy created here memoizes its first result, so later uses of this member inside the
        // view model see the same LogoutUseCase2.
        DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(this.preferencesProvider));
        DepositMembersInjector.injectNotifier(instance, this.analyticsProvider.get());
        // NotificationSettings is wrapped rather than fetched, so its provider runs only if and
        // when the view model reads this member.
        DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(this.networkProvider));
        DepositMembersInjector.injectResourceHelper(instance, this.configProvider.get());
        // ObserveSessionStateUseCase2 is fetched now, during construction, like TopUpHolder and
        // PasswordBasedAuthUseCase above.
        DepositMembersInjector.injectPresenter(instance, this.dispatcherProvider.get());
        return instance;
    }
}
