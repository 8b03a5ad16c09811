/*
 * Produces a SyncCityUseCase backed by ConfigurationRepository2. It asks the provider for the
 * repository only when get() is called and returns a new use case each time.
 */
package app.injection.services;

import app.repository.ConfigurationRepository2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncCityUseCaseFactory implements Factory<SyncCityUseCase> {
    private final Provider<ConfigurationRepository2> provider;

    public SyncCityUseCaseFactory(Provider<ConfigurationRepository2> provider) {
        this.provider = provider;
    }

    public static SyncCityUseCaseFactory create(Provider<ConfigurationRepository2> provider) {
        return new SyncCityUseCaseFactory(provider);
    }

    @Override
    public SyncCityUseCase get() {
        return newInstance(provider.get());
    }

    /**
     * Direct construction from a repository the caller already holds, with no provider lookup.
     */
    public static SyncCityUseCase newInstance(ConfigurationRepository2 configurationRepository) {
        return new SyncCityUseCase(configurationRepository);
    }
}
