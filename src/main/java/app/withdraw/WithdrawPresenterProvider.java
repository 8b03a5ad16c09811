/*
 * Builds WithdrawFeaturesViewModel objects for Dagger. newInstance passes a
 * ConfigurationRepository2 and a FeatureAttentionUseCase to the constructor. get() then passes six
 * more dependencies with the new instance to DepositMembersInjector. Resources, LogoutUseCase2 and
 * NotificationSettings go in as DoubleCheck lazies, resolved on first use, while TopUpHolder,
 * PasswordBasedAuthUseCase and ObserveSessionStateUseCase2 are resolved during get(). create() and
 * the constructor only store the providers.
 */
package app.withdraw;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;

import app.base.DepositMembersInjector;

import app.repository.ConfigurationRepository2;

import app.feature2.FeatureAttentionUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import topup3.TopUpHolder;

import app.notification.NotificationSettings;

import app.user.ObserveSessionStateUseCase2;

import javax.inject.Provider;

/**
 * A {@link Factory} which is used as provider for {@link WithdrawFeaturesViewModel} type object.
 *
 * @see Factory
 * @see WithdrawFeaturesViewModel
 */
public final class WithdrawPresenterProvider implements Factory<WithdrawFeaturesViewModel> {
    /**
     * Linked to arguments by position, not name: serviceProvider supplies ConfigurationRepository2
     * and walletProvider supplies FeatureAttentionUseCase. Keep the order identical in every
     * signature.
     */
    private final Provider<ConfigurationRepository2> serviceProvider;

    private final Provider<FeatureAttentionUseCase> walletProvider;

    private final Provider<Resources> resourcesProvider;

    /**
     * Supplies LogoutUseCase2, which get() hands over lazily through injectNavigatorProvider.
     */
    private final Provider<LogoutUseCase2> configProvider;

    private final Provider<TopUpHolder> prefsProvider;

    private final Provider<NotificationSettings> trackerProvider;

    private final Provider<PasswordBasedAuthUseCase> networkProvider;

    private final Provider<ObserveSessionStateUseCase2> clockProvider;

    public WithdrawPresenterProvider(Provider<ConfigurationRepository2> serviceProvider,
            Provider<FeatureAttentionUseCase> walletProvider,
            Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> configProvider,
            Provider<TopUpHolder> prefsProvider, Provider<NotificationSettings> trackerProvider,
            Provider<PasswordBasedAuthUseCase> networkProvider,
            Provider<ObserveSessionStateUseCase2> clockProvider) {
        this.serviceProvider = serviceProvider;
        this.walletProvider = walletProvider;
        this.resourcesProvider = resourcesProvider;
        this.configProvider = configProvider;
        this.prefsProvider = prefsProvider;
        this.trackerProvider = trackerProvider;
        this.networkProvider = networkProvider;
        this.clockProvider = clockProvider;
    }

    public static WithdrawPresenterProvider create(
            Provider<ConfigurationRepository2> serviceProvider,
            Provider<FeatureAttentionUseCase> walletProvider,
            Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> configProvider,
            Provider<TopUpHolder> prefsProvider, Provider<NotificationSettings> trackerProvider,
            Provider<PasswordBasedAuthUseCase> networkProvider,
            Provider<ObserveSessionStateUseCase2> clockProvider) {
        return new WithdrawPresenterProvider(serviceProvider, walletProvider, resourcesProvider, configProvider, prefsProvider, trackerProvider, networkProvider, clockProvider);
    }

    /**
     * Returns an instance built from its two constructor dependencies only; get() follows this
     * with the six DepositMembersInjector calls.
     */
    public static WithdrawFeaturesViewModel newInstance(ConfigurationRepository2 service,
            FeatureAttentionUseCase wallet) {
        return new WithdrawFeaturesViewModel(service, wallet);
    }

    @Override
    public WithdrawFeaturesViewModel get() {
        // If either constructor provider throws, get() fails before any member call. Otherwise
        // each following call receives this same, just-built instance.
        WithdrawFeaturesViewModel instance = newInstance(serviceProvider.get(), walletProvider.get());
        DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
        DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(configProvider));
        // Resolved eagerly, once per get() call, so each ViewModel receives whatever TopUpHolder
        // the provider returns at that moment.
        DepositMembersInjector.injectNotifier(instance, prefsProvider.get());
        DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(trackerProvider));
        DepositMembersInjector.injectResourceHelper(instance, networkProvider.get());
        DepositMembersInjector.injectPresenter(instance, clockProvider.get());
        return instance;
    }
}
