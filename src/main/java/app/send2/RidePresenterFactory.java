/*
 * Supplies SendViewModel instances to Dagger. Seven providers are kept from the constructor. The
 * SendUseCase provider feeds the view model's constructor, and the other six feed the
 * DepositMembersInjector calls that follow. get() builds a new view model on every call. It
 * resolves the constructor dependency first, then sets the six members in a fixed order, deferring
 * three of them through DoubleCheck.lazy.
 */
package app.send2;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;

import app.base.DepositMembersInjector;

import app.notification.NotificationSettings;

import app.ui.factory.SendUseCase;

import app.user.ObserveSessionStateUseCase2;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import topup3.TopUpHolder;

import javax.inject.Provider;

public final class RidePresenterFactory implements Factory<SendViewModel> {
    /**
     * This is the only provider used for construction; a SendUseCase failure therefore aborts
     * get() before any member is set.
     */
    private final Provider<SendUseCase> mapProvider;
    private final Provider<Resources> resourcesProvider;
    private final Provider<LogoutUseCase2> preferencesProvider;
    private final Provider<TopUpHolder> analyticsProvider;
    private final Provider<NotificationSettings> networkProvider;
    private final Provider<PasswordBasedAuthUseCase> configProvider;
    private final Provider<ObserveSessionStateUseCase2> dispatcherProvider;

    public RidePresenterFactory(Provider<SendUseCase> mapProvider, Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> preferencesProvider, Provider<TopUpHolder> analyticsProvider, Provider<NotificationSettings> networkProvider, Provider<PasswordBasedAuthUseCase> configProvider, Provider<ObserveSessionStateUseCase2> dispatcherProvider) {
        this.mapProvider = mapProvider;
        this.resourcesProvider = resourcesProvider;
        this.preferencesProvider = preferencesProvider;
        this.analyticsProvider = analyticsProvider;
        this.networkProvider = networkProvider;
        this.configProvider = configProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * This static factory mirrors the constructor argument for argument and adds no caching, so
     * every call yields a separate factory.
     */
    public static RidePresenterFactory create(Provider<SendUseCase> mapProvider, Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> preferencesProvider, Provider<TopUpHolder> analyticsProvider, Provider<NotificationSettings> networkProvider, Provider<PasswordBasedAuthUseCase> configProvider, Provider<ObserveSessionStateUseCase2> dispatcherProvider) {
        return new RidePresenterFactory(mapProvider, resourcesProvider, preferencesProvider, analyticsProvider, networkProvider, configProvider, dispatcherProvider);
    }

    /**
     * Only the constructor runs here, so a view model made this way has none of the six injected
     * members.
     */
    public static SendViewModel newInstance(SendUseCase sendUseCase) {
        return new SendViewModel(sendUseCase);
    }

    @Override
    public SendViewModel get() {
        SendViewModel instance = newInstance(this.mapProvider.get());
        // Resources, LogoutUseCase2 and NotificationSettings go in wrapped by DoubleCheck.lazy so they are
        // resolved on first use; the other three are resolved during this call.
        DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(this.resourcesProvider));
        DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(this.preferencesProvider));
        // TopUpHolder is resolved immediately, during get(), unlike the lazily wrapped members on
        // either side.
        DepositMembersInjector.injectNotifier(instance, this.analyticsProvider.get());
        DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(this.networkProvider));
        DepositMembersInjector.injectResourceHelper(instance, this.configProvider.get());
        // After this call the instance carries all six members and is returned to the caller with
        // no further setup.
        DepositMembersInjector.injectPresenter(instance, this.dispatcherProvider.get());
        return instance;
    }
}
