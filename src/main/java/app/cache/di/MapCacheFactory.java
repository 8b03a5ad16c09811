package app.cache.di;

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

import xt.a_2;

import java.util.Map;

/**
 * Builds a CountrySpecificViewModel from providers held for the factory's lifetime; each get()
 * call returns a new instance.
 */
public final class MapCacheFactory implements e_2<CountrySpecificViewModel> {
    private final a_2<CountryResolutionManager<Map<String, CountrySpecificUi>>> cacheProvider;

    private final a_2<Resources> resourcesProvider;

    private final a_2<LogoutUseCase2> logoutUseCaseProvider;

    private final a_2<TopUpHolder> themeProvider;

    private final a_2<NotificationSettings> analyticsProvider;

    private final a_2<PasswordBasedAuthUseCase> settingsProvider;

    private final a_2<ObserveSessionStateUseCase2> networkProvider;

    /**
     * Providers are stored, not resolved, so nothing is fetched until get() runs.
     */
    public MapCacheFactory(a_2<CountryResolutionManager<Map<String, CountrySpecificUi>>> cacheProvider, a_2<Resources> resourcesProvider, a_2<LogoutUseCase2> logoutUseCaseProvider, a_2<TopUpHolder> themeProvider, a_2<NotificationSettings> analyticsProvider, a_2<PasswordBasedAuthUseCase> settingsProvider, a_2<ObserveSessionStateUseCase2> networkProvider) {
        this.cacheProvider = cacheProvider;
        this.resourcesProvider = resourcesProvider;
        this.logoutUseCaseProvider = logoutUseCaseProvider;
        this.themeProvider = themeProvider;
        this.analyticsProvider = analyticsProvider;
        this.settingsProvider = settingsProvider;
        this.networkProvider = networkProvider;
    }

    public static MapCacheFactory create(a_2<CountryResolutionManager<Map<String, CountrySpecificUi>>> cacheProvider, a_2<Resources> resourcesProvider, a_2<LogoutUseCase2> logoutUseCaseProvider, a_2<TopUpHolder> themeProvider, a_2<NotificationSettings> analyticsProvider, a_2<PasswordBasedAuthUseCase> settingsProvider, a_2<ObserveSessionStateUseCase2> networkProvider) {
        return new MapCacheFactory(cacheProvider, resourcesProvider, logoutUseCaseProvider, themeProvider, analyticsProvider, settingsProvider, networkProvider);
    }

    /**
     * Creates the view model from its one constructor argument only; the injected members stay
     * unset until get() assigns them.
     */
    public static CountrySpecificViewModel newInstance(CountryResolutionManager<Map<String, CountrySpecificUi>> manager) {
        return new CountrySpecificViewModel(manager);
    }

    @Override
    public CountrySpecificViewModel get() {
        // The constructor argument is resolved first, so the instance exists before any member
        // injection runs.
        CountrySpecificViewModel newInstance = newInstance(this.cacheProvider.get());
        // The resources provider is passed through d_2.a rather than resolved here, so the view
        // model gets a handle and not a value fetched now.
        DepositMembersInjector.injectResourcesProvider(newInstance, d_2.a(this.resourcesProvider));
        DepositMembersInjector.injectNavigatorProvider(newInstance, d_2.a(this.logoutUseCaseProvider));
        // This and the other .get() calls resolve their dependency at construction time, unlike
        // the d_2.a-wrapped ones.
        DepositMembersInjector.injectNotifier(newInstance, this.themeProvider.get());
        DepositMembersInjector.injectRequestProvider(newInstance, d_2.a(this.analyticsProvider));
        DepositMembersInjector.injectResourceHelper(newInstance, this.settingsProvider.get());
        DepositMembersInjector.injectPresenter(newInstance, this.networkProvider.get());
        return newInstance;
    }
}
