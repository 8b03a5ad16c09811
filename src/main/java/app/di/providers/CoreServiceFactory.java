/*
 * Supplies PhoneProvidersDependencies by passing a WalletDependencies and a
 * ConfigurationRepository2 to PhoneProvidersModule.provideDependencies. get() resolves both
 * providers and delegates to the static provideCore, which rejects a null result from the module.
 */
package app.di.providers;

import app.repository.ConfigurationRepository2;
import app.wallet10.WalletDependencies;
import meltefen.PhoneProvidersDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreServiceFactory implements Factory<PhoneProvidersDependencies> {
    private final PhoneProvidersModule module;

    /**
     * configProvider yields WalletDependencies and deviceProvider yields ConfigurationRepository2.
     * The field names do not match the types, so keep the argument order in provideCore when
     * editing.
     */
    private final Provider<WalletDependencies> configProvider;

    private final Provider<ConfigurationRepository2> deviceProvider;

    public CoreServiceFactory(PhoneProvidersModule module,
            Provider<WalletDependencies> configProvider,
            Provider<ConfigurationRepository2> deviceProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.deviceProvider = deviceProvider;
    }

    public static CoreServiceFactory create(PhoneProvidersModule module,
            Provider<WalletDependencies> configProvider,
            Provider<ConfigurationRepository2> deviceProvider) {
        return new CoreServiceFactory(module, configProvider, deviceProvider);
    }

    public static PhoneProvidersDependencies provideCore(PhoneProvidersModule module,
            WalletDependencies walletDependencies, ConfigurationRepository2 configRepository) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // callers never receive null.
        return Preconditions.checkNotNullFromProvides(module.provideDependencies(walletDependencies, configRepository));
    }

    @Override
    public PhoneProvidersDependencies get() {
        return provideCore(module, configProvider.get(), deviceProvider.get());
    }
}
