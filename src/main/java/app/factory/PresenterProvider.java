/*
 * Builds TopUpConfigProviderImpl objects for Dagger by resolving four stored Providers and passing
 * their results to the constructor through newInstance, in a fixed positional order. Both create()
 * and the public constructor only store the providers, so no dependency is resolved until get()
 * runs.
 */
package app.factory;

import app.datastore.PreferenceStore;
import app.mobilemoney.MobileMoneyDepositConfigCallback;
import app.wallet10.WalletDependencies;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} which is used as provider for {@link TopUpConfigProviderImpl} type object.
 *
 * @see Factory
 * @see TopUpConfigProviderImpl
 */
public final class PresenterProvider implements Factory<TopUpConfigProviderImpl> {
    /**
     * Linked to the constructor by position, not by name: this provider supplies the
     * PreferenceStore that goes first, and the next three fields supply the second, third and
     * fourth arguments in turn.
     */
    private final Provider<PreferenceStore> apiProvider;

    private final Provider<MobileMoneyDepositConfigCallback> sessionProvider;

    private final Provider<WalletDependencies> storeProvider;

    private final Provider<TopUpUpdatesNotifier> dependencyProvider;

    public PresenterProvider(Provider<PreferenceStore> apiProvider,
            Provider<MobileMoneyDepositConfigCallback> sessionProvider,
            Provider<WalletDependencies> storeProvider,
            Provider<TopUpUpdatesNotifier> dependencyProvider) {
        this.apiProvider = apiProvider;
        this.sessionProvider = sessionProvider;
        this.storeProvider = storeProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public static PresenterProvider create(
            Provider<PreferenceStore> apiProvider,
            Provider<MobileMoneyDepositConfigCallback> sessionProvider,
            Provider<WalletDependencies> storeProvider,
            Provider<TopUpUpdatesNotifier> dependencyProvider) {
        return new PresenterProvider(apiProvider, sessionProvider, storeProvider, dependencyProvider);
    }

    public static TopUpConfigProviderImpl newInstance(PreferenceStore api,
            MobileMoneyDepositConfigCallback session, WalletDependencies store,
            TopUpUpdatesNotifier dependency) {
        return new TopUpConfigProviderImpl(api, session, store, dependency);
    }

    @Override
    public TopUpConfigProviderImpl get() {
        // Each call resolves all four providers again, left to right in argument order. Whether
        // returned objects share dependencies therefore depends on how those providers are scoped.
        return newInstance(apiProvider.get(), sessionProvider.get(), storeProvider.get(), dependencyProvider.get());
    }
}
