/*
 * Builds SessionHolder objects for Dagger from a TopUpNotificationObserver and a country
 * resolution manager over a String-to-TopUpCountrySpecificUi map, then injects six slots through
 * DepositMembersInjector. The constructor and create() only keep the eight providers. On each
 * get(), the two constructor dependencies are resolved in that order and the holder is
 * constructed. The slots are then filled in the order written.
 */
package app.session.di;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import app.notification.NotificationSettings;
import app.user.ObserveSessionStateUseCase2;

import country.CountryResolutionManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import topup3.TopUpHolder;
import topup3.TopUpNotificationObserver;

import javax.inject.Provider;

import java.util.Map;

public final class SessionMapFactory implements Factory<SessionHolder> {
    /**
     * Resolved first in get(), as the holder's first constructor argument.
     */
    private final Provider<TopUpNotificationObserver> topUpNotificationObserverProvider;

    /**
     * Supplies the manager whose map values are TopUpCountrySpecificUi; it is resolved second and
     * passed as the second constructor argument.
     */
    private final Provider<CountryResolutionManager<Map<String, TopUpCountrySpecificUi>>> mapProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<LogoutUseCase2> storeProvider;

    /**
     * Supplies the TopUpHolder that is placed, already resolved, in the notifier slot.
     */
    private final Provider<TopUpHolder> themeProvider;

    private final Provider<NotificationSettings> analyticsProvider;

    private final Provider<PasswordBasedAuthUseCase> settingsProvider;

    private final Provider<ObserveSessionStateUseCase2> networkProvider;

    /**
     * Stores the providers without calling any of them, so building the factory has no dependency
     * side effects.
     */
    public SessionMapFactory(Provider<TopUpNotificationObserver> topUpNotificationObserverProvider, Provider<CountryResolutionManager<Map<String, TopUpCountrySpecificUi>>> mapProvider, Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> storeProvider, Provider<TopUpHolder> themeProvider, Provider<NotificationSettings> analyticsProvider, Provider<PasswordBasedAuthUseCase> settingsProvider, Provider<ObserveSessionStateUseCase2> networkProvider) {
        this.topUpNotificationObserverProvider = topUpNotificationObserverProvider;
        this.mapProvider = mapProvider;
        this.resourcesProvider = resourcesProvider;
        this.storeProvider = storeProvider;
        this.themeProvider = themeProvider;
        this.analyticsProvider = analyticsProvider;
        this.settingsProvider = settingsProvider;
        this.networkProvider = networkProvider;
    }

    public static SessionMapFactory create(Provider<TopUpNotificationObserver> topUpNotificationObserverProvider, Provider<CountryResolutionManager<Map<String, TopUpCountrySpecificUi>>> mapProvider, Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> storeProvider, Provider<TopUpHolder> themeProvider, Provider<NotificationSettings> analyticsProvider, Provider<PasswordBasedAuthUseCase> settingsProvider, Provider<ObserveSessionStateUseCase2> networkProvider) {
        return new SessionMapFactory(topUpNotificationObserverProvider, mapProvider, resourcesProvider, storeProvider, themeProvider, analyticsProvider, settingsProvider, networkProvider);
    }

    /**
     * Constructs the holder from the two resolved arguments; no member slot is injected here.
     */
    public static SessionHolder newInstance(TopUpNotificationObserver topUpNotificationObserver, CountryResolutionManager<Map<String, TopUpCountrySpecificUi>> manager) {
        return new SessionHolder(topUpNotificationObserver, manager);
    }

    @Override
    public SessionHolder get() {
        // A throw from either constructor provider ends get() before the holder exists or any slot
        // provider is called.
        SessionHolder newInstance = newInstance(this.topUpNotificationObserverProvider.get(), this.mapProvider.get());
        // DoubleCheck.lazy delays the provider call until the slot is first read, then returns the
        // same value on later reads.
        DepositMembersInjector.injectResourcesProvider(newInstance, DoubleCheck.lazy(this.resourcesProvider));
        DepositMembersInjector.injectNavigatorProvider(newInstance, DoubleCheck.lazy(this.storeProvider));
        // Resolved eagerly, like the resource helper and presenter below, while three slots get
        // DoubleCheck.lazy-wrapped providers.
        DepositMembersInjector.injectNotifier(newInstance, this.themeProvider.get());
        DepositMembersInjector.injectRequestProvider(newInstance, DoubleCheck.lazy(this.analyticsProvider));
        DepositMembersInjector.injectResourceHelper(newInstance, this.settingsProvider.get());
        DepositMembersInjector.injectPresenter(newInstance, this.networkProvider.get());
        // The holder is returned only after all six slots are set, once per get() call.
        return newInstance;
    }
}
