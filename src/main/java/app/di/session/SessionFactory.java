/*
 * Creates a SessionViewModel for Dagger, passing a ConfigurationRepository2 to its constructor and
 * then setting six more dependencies through DepositMembersInjector. Resources, LogoutUseCase2 and
 * NotificationSettings arrive as lazily resolved handles. TopUpHolder, PasswordBasedAuthUseCase
 * and ObserveSessionStateUseCase2 are fetched from their providers on every get().
 */
package app.di.session;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import app.notification.NotificationSettings;
import app.repository.ConfigurationRepository2;
import app.user.ObserveSessionStateUseCase2;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;
import topup3.TopUpHolder;

public final class SessionFactory implements Factory<SessionViewModel> {
    private final Provider<ConfigurationRepository2> sourceProvider;
    private final Provider<Resources> resourcesProvider;
    private final Provider<LogoutUseCase2> configProvider;
    private final Provider<TopUpHolder> storageProvider;
    private final Provider<NotificationSettings> analyticsProvider;
    private final Provider<PasswordBasedAuthUseCase> dispatcherProvider;
    private final Provider<ObserveSessionStateUseCase2> clockProvider;

    public SessionFactory(Provider<ConfigurationRepository2> provider, Provider<Resources> provider2, Provider<LogoutUseCase2> provider3, Provider<TopUpHolder> provider4, Provider<NotificationSettings> provider5, Provider<PasswordBasedAuthUseCase> provider6, Provider<ObserveSessionStateUseCase2> provider7) {
        this.sourceProvider = provider;
        this.resourcesProvider = provider2;
        this.configProvider = provider3;
        this.storageProvider = provider4;
        this.analyticsProvider = provider5;
        this.dispatcherProvider = provider6;
        this.clockProvider = provider7;
    }

    public static SessionFactory create(Provider<ConfigurationRepository2> provider, Provider<Resources> provider2, Provider<LogoutUseCase2> provider3, Provider<TopUpHolder> provider4, Provider<NotificationSettings> provider5, Provider<PasswordBasedAuthUseCase> provider6, Provider<ObserveSessionStateUseCase2> provider7) {
        return new SessionFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * Skips member injection entirely, so a view model returned from here keeps every field that
     * get() would inject unset.
     */
    public static SessionViewModel newInstance(ConfigurationRepository2 configurationRepository2) {
        return new SessionViewModel(configurationRepository2);
    }

    @Override
    public SessionViewModel get() {
        // Every call yields a new view model. Whether the collaborators it receives are shared
        // depends on the scope behind each provider, not on this factory.
        SessionViewModel newInstance = newInstance(this.sourceProvider.get());
        // DoubleCheck.lazy defers the provider call until the first get() on the wrapper, then
        // caches that value for this view model only.
        DepositMembersInjector.injectResourcesProvider(newInstance, DoubleCheck.lazy(this.resourcesProvider));
        DepositMembersInjector.injectNavigatorProvider(newInstance, DoubleCheck.lazy(this.configProvider));
        // Eager injections call their providers here, so any failure in building those
        // dependencies surfaces from this get() rather than later.
        DepositMembersInjector.injectNotifier(newInstance, this.storageProvider.get());
        DepositMembersInjector.injectRequestProvider(newInstance, DoubleCheck.lazy(this.analyticsProvider));
        DepositMembersInjector.injectResourceHelper(newInstance, this.dispatcherProvider.get());
        DepositMembersInjector.injectPresenter(newInstance, this.clockProvider.get());
        return newInstance;
    }
}
