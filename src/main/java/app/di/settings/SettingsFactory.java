package app.di.settings;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;

import app.di.factory2.ChangePinUseCase;

import app.notification.NotificationSettings;

import app.user.ObserveSessionStateUseCase2;

import app.base.DepositMembersInjector;

import rt.d_2;
import rt.e_2;

import topup3.TopUpHolder;

import xt.a_2;

/**
 * Builds CreateWalletPinViewModel. Only the ChangePinUseCase goes to the constructor; the other
 * six providers feed the same DepositMembersInjector steps used by the other view model factories.
 */
public final class SettingsFactory implements e_2<CreateWalletPinViewModel> {

    private final a_2<ChangePinUseCase> dataProvider;

    private final a_2<Resources> resourcesProvider;

    private final a_2<LogoutUseCase2> configProvider;

    private final a_2<TopUpHolder> localeProvider;

    private final a_2<NotificationSettings> imageProvider;

    private final a_2<PasswordBasedAuthUseCase> analyticsProvider;

    private final a_2<ObserveSessionStateUseCase2> networkProvider;

    /**
     * Parameter order is the contract with create() and with callers; the names do not reflect the
     * types.
     */
    public SettingsFactory(a_2<ChangePinUseCase> dataProvider,
            a_2<Resources> resourcesProvider, a_2<LogoutUseCase2> configProvider,
            a_2<TopUpHolder> localeProvider, a_2<NotificationSettings> imageProvider,
            a_2<PasswordBasedAuthUseCase> analyticsProvider,
            a_2<ObserveSessionStateUseCase2> networkProvider) {
        this.dataProvider = dataProvider;
        this.resourcesProvider = resourcesProvider;
        this.configProvider = configProvider;
        this.localeProvider = localeProvider;
        this.imageProvider = imageProvider;
        this.analyticsProvider = analyticsProvider;
        this.networkProvider = networkProvider;
    }

    public static SettingsFactory create(a_2<ChangePinUseCase> dataProvider,
            a_2<Resources> resourcesProvider, a_2<LogoutUseCase2> configProvider,
            a_2<TopUpHolder> localeProvider, a_2<NotificationSettings> imageProvider,
            a_2<PasswordBasedAuthUseCase> analyticsProvider,
            a_2<ObserveSessionStateUseCase2> networkProvider) {
        return new SettingsFactory(dataProvider, resourcesProvider, configProvider, localeProvider, imageProvider, analyticsProvider,
                networkProvider);
    }

    /**
     * The constructor needs only the use case, so the injected members are absent when a caller
     * builds the model through this method alone.
     */
    public static CreateWalletPinViewModel newInstance(ChangePinUseCase useCase) {
        return new CreateWalletPinViewModel(useCase);
    }

    @Override
    public CreateWalletPinViewModel get() {
        // Construct first, then inject. The injected members are unset during construction.
        CreateWalletPinViewModel instance = newInstance(dataProvider.get());
        // Three providers are passed through d_2.a and three are resolved with get(); keep each on
        // the same path as in the other factories.
        DepositMembersInjector.injectResourcesProvider(instance, d_2.a(resourcesProvider));
        DepositMembersInjector.injectNavigatorProvider(instance, d_2.a(configProvider));
        DepositMembersInjector.injectNotifier(instance, localeProvider.get());
        DepositMembersInjector.injectRequestProvider(instance, d_2.a(imageProvider));
        DepositMembersInjector.injectResourceHelper(instance, analyticsProvider.get());
        DepositMembersInjector.injectPresenter(instance, networkProvider.get());
        return instance;
    }
}
