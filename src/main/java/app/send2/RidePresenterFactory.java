package app.send2;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;

import app.base.DepositMembersInjector;

import app.notification.NotificationSettings;

import app.ui.factory.SendUseCase;

import app.user.ObserveSessionStateUseCase2;

import rt.d_2;
import rt.e_2;

import topup3.TopUpHolder;

import xt.a_2;

/**
 * Factory for SendViewModel; mapProvider supplies the SendUseCase constructor argument.
 */
public final class RidePresenterFactory implements e_2<SendViewModel> {
    private final a_2<SendUseCase> mapProvider;
    private final a_2<Resources> resourcesProvider;
    private final a_2<LogoutUseCase2> preferencesProvider;
    private final a_2<TopUpHolder> analyticsProvider;
    private final a_2<NotificationSettings> networkProvider;
    private final a_2<PasswordBasedAuthUseCase> configProvider;
    private final a_2<ObserveSessionStateUseCase2> dispatcherProvider;

    public RidePresenterFactory(a_2<SendUseCase> mapProvider, a_2<Resources> resourcesProvider, a_2<LogoutUseCase2> preferencesProvider, a_2<TopUpHolder> analyticsProvider, a_2<NotificationSettings> networkProvider, a_2<PasswordBasedAuthUseCase> configProvider, a_2<ObserveSessionStateUseCase2> dispatcherProvider) {
        this.mapProvider = mapProvider;
        this.resourcesProvider = resourcesProvider;
        this.preferencesProvider = preferencesProvider;
        this.analyticsProvider = analyticsProvider;
        this.networkProvider = networkProvider;
        this.configProvider = configProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static RidePresenterFactory create(a_2<SendUseCase> mapProvider, a_2<Resources> resourcesProvider, a_2<LogoutUseCase2> preferencesProvider, a_2<TopUpHolder> analyticsProvider, a_2<NotificationSettings> networkProvider, a_2<PasswordBasedAuthUseCase> configProvider, a_2<ObserveSessionStateUseCase2> dispatcherProvider) {
        return new RidePresenterFactory(mapProvider, resourcesProvider, preferencesProvider, analyticsProvider, networkProvider, configProvider, dispatcherProvider);
    }

    public static SendViewModel newInstance(SendUseCase sendUseCase) {
        return new SendViewModel(sendUseCase);
    }

    @Override
    public SendViewModel get() {
        // SendViewModel is built from the send use case alone; the remaining dependencies arrive
        // through the injector below.
        SendViewModel instance = newInstance(this.mapProvider.get());
        // Resources, LogoutUseCase2 and NotificationSettings go in wrapped by d_2.a so they are
        // resolved on first use; the other three are resolved during this call.
        DepositMembersInjector.injectResourcesProvider(instance, d_2.a(this.resourcesProvider));
        DepositMembersInjector.injectNavigatorProvider(instance, d_2.a(this.preferencesProvider));
        DepositMembersInjector.injectNotifier(instance, this.analyticsProvider.get());
        DepositMembersInjector.injectRequestProvider(instance, d_2.a(this.networkProvider));
        DepositMembersInjector.injectResourceHelper(instance, this.configProvider.get());
        DepositMembersInjector.injectPresenter(instance, this.dispatcherProvider.get());
        return instance;
    }
}
