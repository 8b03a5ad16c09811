/*
 * Builds CountrySpecificViewModel objects for Dagger from a country resolution manager whose map
 * has String keys and CountrySpecificUi values, then fills six slots through
 * DepositMembersInjector. The constructor only stores providers. Each get() call resolves the
 * manager first and constructs the view model. It then injects resources, navigator, notifier,
 * request, resource helper and presenter in that order.
 */
package app.cache.di;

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

import javax.inject.Provider;

import java.util.Map;

public final class MapCacheFactory implements Factory<CountrySpecificViewModel> {
    /**
     * Supplies the manager typed as CountryResolutionManager over a String-to-CountrySpecificUi
     * map; it is the only constructor argument of the view model.
     */
    private final Provider<CountryResolutionManager<Map<String, CountrySpecificUi>>> cacheProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<LogoutUseCase2> logoutUseCaseProvider;

    private final Provider<TopUpHolder> themeProvider;

    private final Provider<NotificationSettings> analyticsProvider;

    private final Provider<PasswordBasedAuthUseCase> settingsProvider;

    private final Provider<ObserveSessionStateUseCase2> networkProvider;

    /**
     * Stores the providers unresolved; the parameter order matches create(), so callers passing
     * them positionally must keep the same sequence.
     */
    public MapCacheFactory(Provider<CountryResolutionManager<Map<String, CountrySpecificUi>>> cacheProvider, Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> logoutUseCaseProvider, Provider<TopUpHolder> themeProvider, Provider<NotificationSettings> analyticsProvider, Provider<PasswordBasedAuthUseCase> settingsProvider, Provider<ObserveSessionStateUseCase2> networkProvider) {
        this.cacheProvider = cacheProvider;
        this.resourcesProvider = resourcesProvider;
        this.logoutUseCaseProvider = logoutUseCaseProvider;
        this.themeProvider = themeProvider;
        this.analyticsProvider = analyticsProvider;
        this.settingsProvider = settingsProvider;
        this.networkProvider = networkProvider;
    }

    public static MapCacheFactory create(Provider<CountryResolutionManager<Map<String, CountrySpecificUi>>> cacheProvider, Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> logoutUseCaseProvider, Provider<TopUpHolder> themeProvider, Provider<NotificationSettings> analyticsProvider, Provider<PasswordBasedAuthUseCase> settingsProvider, Provider<ObserveSessionStateUseCase2> networkProvider) {
        return new MapCacheFactory(cacheProvider, resourcesProvider, logoutUseCaseProvider, themeProvider, analyticsProvider, settingsProvider, networkProvider);
    }

    /**
     * Constructs with the manager alone; the six member slots stay unset unless get() or another
     * caller runs the DepositMembersInjector methods.
     */
    public static CountrySpecificViewModel newInstance(CountryResolutionManager<Map<String, CountrySpecificUi>> manager) {
        return new CountrySpecificViewModel(manager);
    }

    @Override
    public CountrySpecificViewModel get() {
        // The manager is resolved before any member injection, so a failure in its provider stops
        // get() before any other provider is touched.
        CountrySpecificViewModel newInstance = newInstance(this.cacheProvider.get());
        // Resources, navigator (from the logout use case provider) and request (from the
        // notification settings provider) get DoubleCheck.lazy wrappers: the provider runs on the
        // first read of the slot, and its result is reused afterwards.
        DepositMembersInjector.injectResourcesProvider(newInstance, DoubleCheck.lazy(this.resourcesProvider));
        DepositMembersInjector.injectNavigatorProvider(newInstance, DoubleCheck.lazy(this.logoutUseCaseProvider));
        // Notifier, resource helper and presenter are resolved now, once per get(), in the order
        // written.
        DepositMembersInjector.injectNotifier(newInstance, this.themeProvider.get());
        DepositMembersInjector.injectRequestProvider(newInstance, DoubleCheck.lazy(this.analyticsProvider));
        DepositMembersInjector.injectResourceHelper(newInstance, this.settingsProvider.get());
        DepositMembersInjector.injectPresenter(newInstance, this.networkProvider.get());
        return newInstance;
    }
}
