/*
 * Creates a GetStoredFcmIdUseCase backed by ConfigurationRepository2. The repository is resolved
 * only when get() runs, and a new use case is built on every call.
 */
package app.injection.services;

import app.repository.ConfigurationRepository2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetStoredFcmIdUseCaseFactory implements Factory<GetStoredFcmIdUseCase> {
    private final Provider<ConfigurationRepository2> provider;

    public GetStoredFcmIdUseCaseFactory(Provider<ConfigurationRepository2> provider) {
        this.provider = provider;
    }

    public static GetStoredFcmIdUseCaseFactory create(Provider<ConfigurationRepository2> provider) {
        return new GetStoredFcmIdUseCaseFactory(provider);
    }

    @Override
    public GetStoredFcmIdUseCase get() {
        return newInstance(provider.get());
    }

    /**
     * Bypasses providers entirely: the given repository goes straight into the constructor, so a
     * caller that already holds one can build the use case directly.
     */
    public static GetStoredFcmIdUseCase newInstance(
            ConfigurationRepository2 configurationRepository) {
        return new GetStoredFcmIdUseCase(configurationRepository);
    }
}
