/*
 * Builds a GetServiceTypeIdUseCase around a ConfigurationRepository2. get() resolves the
 * repository from the stored provider at call time, not at factory creation, and returns a new use
 * case each time.
 */
package app.injection.services;

import app.repository.ConfigurationRepository2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetServiceTypeIdUseCaseFactory implements Factory<GetServiceTypeIdUseCase> {
    private final Provider<ConfigurationRepository2> provider;

    public GetServiceTypeIdUseCaseFactory(Provider<ConfigurationRepository2> provider) {
        this.provider = provider;
    }

    public static GetServiceTypeIdUseCaseFactory create(Provider<ConfigurationRepository2> provider) {
        return new GetServiceTypeIdUseCaseFactory(provider);
    }

    @Override
    public GetServiceTypeIdUseCase get() {
        return newInstance(provider.get());
    }

    /**
     * Direct constructor path for callers that already have a repository, with no provider
     * involved.
     */
    public static GetServiceTypeIdUseCase newInstance(
            ConfigurationRepository2 configurationRepository) {
        return new GetServiceTypeIdUseCase(configurationRepository);
    }
}
