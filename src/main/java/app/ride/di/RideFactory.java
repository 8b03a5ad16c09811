/*
 * Builds RideOrderViewModel objects for Dagger: each get() resolves a RideRequestUseCase and a
 * CancelRideUseCase for the constructor, then injects six slots through DepositMembersInjector.
 * The constructor keeps eight providers unresolved. All dependency lookup therefore happens per
 * get() call, with constructor arguments first and member slots in the order written.
 */
package app.ride.di;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import app.di.factories.CancelRideUseCase;
import app.di.factories.RideRequestUseCase;
import app.notification.NotificationSettings;
import app.user.ObserveSessionStateUseCase2;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import topup3.TopUpHolder;

import javax.inject.Provider;

public final class RideFactory implements Factory<RideOrderViewModel> {
    private final Provider<RideRequestUseCase> rideRequestProvider;

    /**
     * Supplies the CancelRideUseCase, the second constructor argument.
     */
    private final Provider<CancelRideUseCase> fareProvider;

    private final Provider<Resources> resourcesProvider;

    /**
     * Feeds the navigator slot with a lazily wrapped LogoutUseCase2.
     */
    private final Provider<LogoutUseCase2> storeProvider;

    private final Provider<TopUpHolder> themeProvider;

    private final Provider<NotificationSettings> analyticsProvider;

    private final Provider<PasswordBasedAuthUseCase> settingsProvider;

    private final Provider<ObserveSessionStateUseCase2> networkProvider;

    /**
     * Stores the providers without calling them; a throwing binding surfaces only when get() runs.
     */
    public RideFactory(Provider<RideRequestUseCase> rideRequestProvider, Provider<CancelRideUseCase> fareProvider, Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> storeProvider, Provider<TopUpHolder> themeProvider, Provider<NotificationSettings> analyticsProvider, Provider<PasswordBasedAuthUseCase> settingsProvider, Provider<ObserveSessionStateUseCase2> networkProvider) {
        this.rideRequestProvider = rideRequestProvider;
        this.fareProvider = fareProvider;
        this.resourcesProvider = resourcesProvider;
        this.storeProvider = storeProvider;
        this.themeProvider = themeProvider;
        this.analyticsProvider = analyticsProvider;
        this.settingsProvider = settingsProvider;
        this.networkProvider = networkProvider;
    }

    public static RideFactory create(Provider<RideRequestUseCase> rideRequestProvider, Provider<CancelRideUseCase> fareProvider, Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> storeProvider, Provider<TopUpHolder> themeProvider, Provider<NotificationSettings> analyticsProvider, Provider<PasswordBasedAuthUseCase> settingsProvider, Provider<ObserveSessionStateUseCase2> networkProvider) {
        return new RideFactory(rideRequestProvider, fareProvider, resourcesProvider, storeProvider, themeProvider, analyticsProvider, settingsProvider, networkProvider);
    }

    /**
     * Constructs the view model from the two use cases only; member slots are left for get() or
     * another caller to inject.
     */
    public static RideOrderViewModel newInstance(RideRequestUseCase rideRequestUseCase, CancelRideUseCase cancelRideUseCase) {
        return new RideOrderViewModel(rideRequestUseCase, cancelRideUseCase);
    }

    @Override
    public RideOrderViewModel get() {
        // The ride request use case is resolved before the cancel use case because Java evaluates
        // arguments left to right.
        RideOrderViewModel newInstance = newInstance(this.rideRequestProvider.get(), this.fareProvider.get());
        // A DoubleCheck.lazy wrapper calls its provider on first read and reuses that value, so
        // the resources slot costs nothing until it is used.
        DepositMembersInjector.injectResourcesProvider(newInstance, DoubleCheck.lazy(this.resourcesProvider));
        DepositMembersInjector.injectNavigatorProvider(newInstance, DoubleCheck.lazy(this.storeProvider));
        // The notifier, resource helper and presenter are resolved now; the other three slots
        // receive DoubleCheck.lazy-wrapped providers.
        DepositMembersInjector.injectNotifier(newInstance, this.themeProvider.get());
        DepositMembersInjector.injectRequestProvider(newInstance, DoubleCheck.lazy(this.analyticsProvider));
        DepositMembersInjector.injectResourceHelper(newInstance, this.settingsProvider.get());
        DepositMembersInjector.injectPresenter(newInstance, this.networkProvider.get());
        // Every get() returns a new view model with all six slots set; a throw from any eager call
        // drops it.
        return newInstance;
    }
}
