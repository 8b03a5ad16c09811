package app.bridge.di;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import app.notification.NotificationSettings;
import app.user.GetLocalUserUseCase;
import app.user.ObserveSessionStateUseCase2;

import rt.d_2;
import rt.e_2;

import topup3.TopUpHolder;

import xt.a_2;

/**
 * Builds a BridgeHolder from a single constructor dependency plus the common member injections.
 */
public final class BridgeFactory implements e_2<BridgeHolder> {
    private final a_2<GetLocalUserUseCase> bridgeProvider;

    private final a_2<Resources> resourcesProvider;

    private final a_2<LogoutUseCase2> logoutUseCaseProvider;

    private final a_2<TopUpHolder> themeProvider;

    private final a_2<NotificationSettings> analyticsProvider;

    private final a_2<PasswordBasedAuthUseCase> settingsProvider;

    private final a_2<ObserveSessionStateUseCase2> networkProvider;

    public BridgeFactory(a_2<GetLocalUserUseCase> bridgeProvider, a_2<Resources> resourcesProvider, a_2<LogoutUseCase2> logoutUseCaseProvider, a_2<TopUpHolder> themeProvider, a_2<NotificationSettings> analyticsProvider, a_2<PasswordBasedAuthUseCase> settingsProvider, a_2<ObserveSessionStateUseCase2> networkProvider) {
        this.bridgeProvider = bridgeProvider;
        this.resourcesProvider = resourcesProvider;
        this.logoutUseCaseProvider = logoutUseCaseProvider;
        this.themeProvider = themeProvider;
        this.analyticsProvider = analyticsProvider;
        this.settingsProvider = settingsProvider;
        this.networkProvider = networkProvider;
    }

    public static BridgeFactory create(a_2<GetLocalUserUseCase> bridgeProvider, a_2<Resources> resourcesProvider, a_2<LogoutUseCase2> logoutUseCaseProvider, a_2<TopUpHolder> themeProvider, a_2<NotificationSettings> analyticsProvider, a_2<PasswordBasedAuthUseCase> settingsProvider, a_2<ObserveSessionStateUseCase2> networkProvider) {
        return new BridgeFactory(bridgeProvider, resourcesProvider, logoutUseCaseProvider, themeProvider, analyticsProvider, settingsProvider, networkProvider);
    }

    /**
     * The constructor takes only the GetLocalUserUseCase; everything else arrives through
     * DepositMembersInjector.
     */
    public static BridgeHolder newInstance(GetLocalUserUseCase getLocalUserUseCase) {
        return new BridgeHolder(getLocalUserUseCase);
    }

    @Override
    public BridgeHolder get() {
        // bridgeProvider supplies the GetLocalUserUseCase, resolved once per get() call.
        BridgeHolder newInstance = newInstance(this.bridgeProvider.get());
        // The resources, navigator and request slots take d_2.a-wrapped providers, while the
        // remaining slots take resolved values.
        DepositMembersInjector.injectResourcesProvider(newInstance, d_2.a(this.resourcesProvider));
        DepositMembersInjector.injectNavigatorProvider(newInstance, d_2.a(this.logoutUseCaseProvider));
        DepositMembersInjector.injectNotifier(newInstance, this.themeProvider.get());
        DepositMembersInjector.injectRequestProvider(newInstance, d_2.a(this.analyticsProvider));
        DepositMembersInjector.injectResourceHelper(newInstance, this.settingsProvider.get());
        DepositMembersInjector.injectPresenter(newInstance, this.networkProvider.get());
        return newInstance;
    }
}
