/*
 * Builds a ShouldRefreshConfigUseCase around ConfigurationRepository2. The repository is fetched
 * at get() time rather than at factory creation, and each call makes a new use case.
 */
package app.injection.services;

import app.repository.ConfigurationRepository2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShouldRefreshConfigUseCaseFactory implements Factory<ShouldRefreshConfigUseCase> {
    private final Provider<ConfigurationRepository2> provider;

    public ShouldRefreshConfigUseCaseFactory(Provider<ConfigurationRepository2> provider) {
        this.provider = provider;
    }

    public static ShouldRefreshConfigUseCaseFactory create(Provider<ConfigurationRepository2> provider) {
        return new ShouldRefreshConfigUseCaseFactory(provider);
    }

    @Override
    public ShouldRefreshConfigUseCase get() {
        return newInstance(provider.get());
    }

    /**
     * Static path that skips the provider and passes the repository straight to the constructor.
     */
    public static ShouldRefreshConfigUseCase newInstance(
            ConfigurationRepository2 configurationRepository) {
        return new ShouldRefreshConfigUseCase(configurationRepository);
    }
}
