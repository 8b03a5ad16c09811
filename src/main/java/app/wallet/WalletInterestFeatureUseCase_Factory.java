package app.wallet;

import app.repository.ConfigurationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces a new WalletInterestFeatureUseCase on each get(), with the ConfigurationRepository
 * resolved from the provider at that time rather than held by the factory.
 */
public final class WalletInterestFeatureUseCase_Factory implements Factory<WalletInterestFeatureUseCase> {
    private final Provider<ConfigurationRepository> provider;

    public WalletInterestFeatureUseCase_Factory(Provider<ConfigurationRepository> configProvider) {
        this.provider = configProvider;
    }

    public static WalletInterestFeatureUseCase_Factory create(Provider<ConfigurationRepository> configProvider) {
        return new WalletInterestFeatureUseCase_Factory(configProvider);
    }

    /**
     * Same construction used by get(), for callers already holding a configuration repository.
     */
    public static WalletInterestFeatureUseCase newInstance(ConfigurationRepository configRepo) {
        return new WalletInterestFeatureUseCase(configRepo);
    }

    @Override
    public WalletInterestFeatureUseCase get() { return newInstance(provider.get()); }
}
