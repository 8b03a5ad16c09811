package app.session.di;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import app.notification.NotificationSettings;
import app.user.ObserveSessionStateUseCase2;

import resolution.CountryResolutionManager;

import rt.d_2;
import rt.e_2;

import topup3.TopUpHolder;
import topup3.TopUpNotificationObserver;

import xt.a_2;

import java.util.Map;

/**
 * Builds a SessionHolder from eight providers; the first two feed the constructor and the other
 * six are injected as members afterwards.
 */
public final class SessionMapFactory implements e_2<SessionHolder> {
    private final a_2<TopUpNotificationObserver> topUpNotificationObserverProvider;

    private final a_2<CountryResolutionManager<Map<String, TopUpCountrySpecificUi>>> mapProvider;

    private final a_2<Resources> resourcesProvider;

    private final a_2<LogoutUseCase2> storeProvider;

    private final a_2<TopUpHolder> themeProvider;

    private final a_2<NotificationSettings> analyticsProvider;

    private final a_2<PasswordBasedAuthUseCase> settingsProvider;

    private final a_2<ObserveSessionStateUseCase2> networkProvider;

    public SessionMapFactory(a_2<TopUpNotificationObserver> topUpNotificationObserverProvider, a_2<CountryResolutionManager<Map<String, TopUpCountrySpecificUi>>> mapProvider, a_2<Resources> resourcesProvider, a_2<LogoutUseCase2> storeProvider, a_2<TopUpHolder> themeProvider, a_2<NotificationSettings> analyticsProvider, a_2<PasswordBasedAuthUseCase> settingsProvider, a_2<ObserveSessionStateUseCase2> networkProvider) {
        this.topUpNotificationObserverProvider = topUpNotificationObserverProvider;
        this.mapProvider = mapProvider;
        this.resourcesProvider = resourcesProvider;
        this.storeProvider = storeProvider;
        this.themeProvider = themeProvider;
        this.analyticsProvider = analyticsProvider;
        this.settingsProvider = settingsProvider;
        this.networkProvider = networkProvider;
    }

    public static SessionMapFactory create(a_2<TopUpNotificationObserver> topUpNotificationObserverProvider, a_2<CountryResolutionManager<Map<String, TopUpCountrySpecificUi>>> mapProvider, a_2<Resources> resourcesProvider, a_2<LogoutUseCase2> storeProvider, a_2<TopUpHolder> themeProvider, a_2<NotificationSettings> analyticsProvider, a_2<PasswordBasedAuthUseCase> settingsProvider, a_2<ObserveSessionStateUseCase2> networkProvider) {
        return new SessionMapFactory(topUpNotificationObserverProvider, mapProvider, resourcesProvider, storeProvider, themeProvider, analyticsProvider, settingsProvider, networkProvider);
    }

    /**
     * Argument order must match the SessionHolder constructor: observer first, then the country
     * resolution manager.
     */
    public static SessionHolder newInstance(TopUpNotificationObserver topUpNotificationObserver, CountryResolutionManager<Map<String, TopUpCountrySpecificUi>> manager) {
        return new SessionHolder(topUpNotificationObserver, manager);
    }

    @Override
    public SessionHolder get() {
        // Both constructor dependencies are resolved on every get() call, so each holder receives
        // whatever the providers hand out at that moment.
        SessionHolder newInstance = newInstance(this.topUpNotificationObserverProvider.get(), this.mapProvider.get());
        // Members are set only after construction, so the SessionHolder constructor cannot rely on
        // any of these six values.
        DepositMembersInjector.injectResourcesProvider(newInstance, d_2.a(this.resourcesProvider));
        // The logout use case provider is stored as storeProvider here, but it fills the same
        // navigator slot as in the other factories.
        DepositMembersInjector.injectNavigatorProvider(newInstance, d_2.a(this.storeProvider));
        // Resolved eagerly, like the resource helper and presenter below, while three slots get
        // d_2.a-wrapped providers.
        DepositMembersInjector.injectNotifier(newInstance, this.themeProvider.get());
        DepositMembersInjector.injectRequestProvider(newInstance, d_2.a(this.analyticsProvider));
        DepositMembersInjector.injectResourceHelper(newInstance, this.settingsProvider.get());
        DepositMembersInjector.injectPresenter(newInstance, this.networkProvider.get());
        return newInstance;
    }
}
