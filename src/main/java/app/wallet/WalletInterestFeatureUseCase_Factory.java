package app.wallet;

import app.repository.ConfigurationRepository2;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces a new WalletInterestFeatureUseCase on each get(), with the ConfigurationRepository2
 * resolved from the provider at that time rather than held by the factory.
 */
public final class WalletInterestFeatureUseCase_Factory implements Factory<WalletInterestFeatureUseCase> {
    private final Provider<ConfigurationRepository2> provider;

    public WalletInterestFeatureUseCase_Factory(Provider<ConfigurationRepository2> configProvider) {
        this.provider = configProvider;
    }

    public static WalletInterestFeatureUseCase_Factory create(Provider<ConfigurationRepository2> configProvider) {
        return new WalletInterestFeatureUseCase_Factory(configProvider);
    }

    /**
     * Same construction used by get(), for callers already holding a configuration repository.
     */
    public static WalletInterestFeatureUseCase newInstance(ConfigurationRepository2 configRepo) {
        return new WalletInterestFeatureUseCase(configRepo);
    }

    @Override
    public WalletInterestFeatureUseCase get() { return newInstance(provider.get()); }
}
