package app.ride.di;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import app.di.factories.CancelRideUseCase;
import app.di.factories.RideRequestUseCase;
import app.notification.NotificationSettings;
import app.user.ObserveSessionStateUseCase2;

import rt.d_2;
import rt.e_2;

import topup3.TopUpHolder;

import xt.a_2;

/**
 * Builds a RideOrderViewModel; fareProvider actually supplies the CancelRideUseCase.
 */
public final class RideFactory implements e_2<RideOrderViewModel> {
    private final a_2<RideRequestUseCase> rideRequestProvider;

    private final a_2<CancelRideUseCase> fareProvider;

    private final a_2<Resources> resourcesProvider;

    private final a_2<LogoutUseCase2> storeProvider;

    private final a_2<TopUpHolder> themeProvider;

    private final a_2<NotificationSettings> analyticsProvider;

    private final a_2<PasswordBasedAuthUseCase> settingsProvider;

    private final a_2<ObserveSessionStateUseCase2> networkProvider;

    public RideFactory(a_2<RideRequestUseCase> rideRequestProvider, a_2<CancelRideUseCase> fareProvider, a_2<Resources> resourcesProvider, a_2<LogoutUseCase2> storeProvider, a_2<TopUpHolder> themeProvider, a_2<NotificationSettings> analyticsProvider, a_2<PasswordBasedAuthUseCase> settingsProvider, a_2<ObserveSessionStateUseCase2> networkProvider) {
        this.rideRequestProvider = rideRequestProvider;
        this.fareProvider = fareProvider;
        this.resourcesProvider = resourcesProvider;
        this.storeProvider = storeProvider;
        this.themeProvider = themeProvider;
        this.analyticsProvider = analyticsProvider;
        this.settingsProvider = settingsProvider;
        this.networkProvider = networkProvider;
    }

    public static RideFactory create(a_2<RideRequestUseCase> rideRequestProvider, a_2<CancelRideUseCase> fareProvider, a_2<Resources> resourcesProvider, a_2<LogoutUseCase2> storeProvider, a_2<TopUpHolder> themeProvider, a_2<NotificationSettings> analyticsProvider, a_2<PasswordBasedAuthUseCase> settingsProvider, a_2<ObserveSessionStateUseCase2> networkProvider) {
        return new RideFactory(rideRequestProvider, fareProvider, resourcesProvider, storeProvider, themeProvider, analyticsProvider, settingsProvider, networkProvider);
    }

    /**
     * Takes the request use case first and the cancel use case second, matching the constructor.
     */
    public static RideOrderViewModel newInstance(RideRequestUseCase rideRequestUseCase, CancelRideUseCase cancelRideUseCase) {
        return new RideOrderViewModel(rideRequestUseCase, cancelRideUseCase);
    }

    @Override
    public RideOrderViewModel get() {
        // Both constructor dependencies are resolved on each call, so every view model gets fresh
        // results from its providers.
        RideOrderViewModel newInstance = newInstance(this.rideRequestProvider.get(), this.fareProvider.get());
        // Member injection order is the same in every factory here; these members are assigned
        // only after construction completes.
        DepositMembersInjector.injectResourcesProvider(newInstance, d_2.a(this.resourcesProvider));
        DepositMembersInjector.injectNavigatorProvider(newInstance, d_2.a(this.storeProvider));
        // The notifier, resource helper and presenter are resolved now; the other three slots
        // receive d_2.a-wrapped providers.
        DepositMembersInjector.injectNotifier(newInstance, this.themeProvider.get());
        DepositMembersInjector.injectRequestProvider(newInstance, d_2.a(this.analyticsProvider));
        DepositMembersInjector.injectResourceHelper(newInstance, this.settingsProvider.get());
        DepositMembersInjector.injectPresenter(newInstance, this.networkProvider.get());
        return newInstance;
    }
}
