/*
 * Builds CreateWalletPinViewModel objects. get() resolves a ChangePinUseCase for the constructor,
 * then runs the same six DepositMembersInjector calls as PaymentFactory and MainActivityFactory,
 * in the same order and with the same lazy or eager choice for each type. The six member-injection
 * providers are stored alongside dataProvider but are only touched after construction.
 */
package app.di.settings;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;

import app.di.factory2.ChangePinUseCase;

import app.notification.NotificationSettings;

import app.user.ObserveSessionStateUseCase2;

import app.base.DepositMembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import topup3.TopUpHolder;

import javax.inject.Provider;

public final class SettingsFactory implements Factory<CreateWalletPinViewModel> {

    /**
     * This is the sole constructor input; every other field serves member injection.
     */
    private final Provider<ChangePinUseCase> dataProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<LogoutUseCase2> configProvider;

    private final Provider<TopUpHolder> localeProvider;

    private final Provider<NotificationSettings> imageProvider;

    private final Provider<PasswordBasedAuthUseCase> analyticsProvider;

    private final Provider<ObserveSessionStateUseCase2> networkProvider;

    /**
     * Stores the providers without resolving them, so building the factory never triggers a
     * dependency lookup.
     */
    public SettingsFactory(Provider<ChangePinUseCase> dataProvider,
            Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> configProvider,
            Provider<TopUpHolder> localeProvider, Provider<NotificationSettings> imageProvider,
            Provider<PasswordBasedAuthUseCase> analyticsProvider,
            Provider<ObserveSessionStateUseCase2> networkProvider) {
        this.dataProvider = dataProvider;
        this.resourcesProvider = resourcesProvider;
        this.configProvider = configProvider;
        this.localeProvider = localeProvider;
        this.imageProvider = imageProvider;
        this.analyticsProvider = analyticsProvider;
        this.networkProvider = networkProvider;
    }

    public static SettingsFactory create(Provider<ChangePinUseCase> dataProvider,
            Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> configProvider,
            Provider<TopUpHolder> localeProvider, Provider<NotificationSettings> imageProvider,
            Provider<PasswordBasedAuthUseCase> analyticsProvider,
            Provider<ObserveSessionStateUseCase2> networkProvider) {
        return new SettingsFactory(dataProvider, resourcesProvider, configProvider, localeProvider, imageProvider, analyticsProvider,
                networkProvider);
    }

    /**
     * Returns a view model with none of the six injected members; only get() adds them.
     */
    public static CreateWalletPinViewModel newInstance(ChangePinUseCase useCase) {
        return new CreateWalletPinViewModel(useCase);
    }

    @Override
    public CreateWalletPinViewModel get() {
        // Construction comes first. If dataProvider.get() throws, none of the six injection
        // providers is consulted.
        CreateWalletPinViewModel instance = newInstance(dataProvider.get());
        // Three providers are passed through DoubleCheck.lazy and three are resolved with get(); keep each on
        // the same path as in the other factories.
        DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
        DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(configProvider));
        // The TopUpHolder lookup happens during get(). The Resources, LogoutUseCase2 and
        // NotificationSettings lookups wait until their Lazy is first read.
        DepositMembersInjector.injectNotifier(instance, localeProvider.get());
        DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(imageProvider));
        DepositMembersInjector.injectResourceHelper(instance, analyticsProvider.get());
        DepositMembersInjector.injectPresenter(instance, networkProvider.get());
        // Each call returns a new instance, and the factory keeps no reference to it.
        return instance;
    }
}
