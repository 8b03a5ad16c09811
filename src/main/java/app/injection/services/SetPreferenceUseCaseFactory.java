/*
 * Supplies SetPreferenceUseCase objects built on ConfigurationRepository2. The provider is stored
 * at creation and queried on each get(), which returns a new use case every time.
 */
package app.injection.services;

import app.repository.ConfigurationRepository2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetPreferenceUseCaseFactory implements Factory<SetPreferenceUseCase> {
    private final Provider<ConfigurationRepository2> provider;

    public SetPreferenceUseCaseFactory(Provider<ConfigurationRepository2> provider) {
        this.provider = provider;
    }

    public static SetPreferenceUseCaseFactory create(Provider<ConfigurationRepository2> provider) {
        return new SetPreferenceUseCaseFactory(provider);
    }

    @Override
    public SetPreferenceUseCase get() {
        return newInstance(provider.get());
    }

    /**
     * Lets callers construct the use case directly from an existing repository.
     */
    public static SetPreferenceUseCase newInstance(
            ConfigurationRepository2 configurationRepository) {
        return new SetPreferenceUseCase(configurationRepository);
    }
}
