/*
 * Produces an ObserveDistanceSettingUseCase that wraps ConfigurationRepository2. The repository is
 * pulled from the provider at each get(), and every call constructs a separate use case.
 */
package app.injection.services;

import app.repository.ConfigurationRepository2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveDistanceSettingUseCaseFactory implements Factory<ObserveDistanceSettingUseCase> {
    private final Provider<ConfigurationRepository2> provider;

    public ObserveDistanceSettingUseCaseFactory(Provider<ConfigurationRepository2> provider) {
        this.provider = provider;
    }

    public static ObserveDistanceSettingUseCaseFactory create(Provider<ConfigurationRepository2> provider) {
        return new ObserveDistanceSettingUseCaseFactory(provider);
    }

    @Override
    public ObserveDistanceSettingUseCase get() {
        return newInstance(provider.get());
    }

    /**
     * Static entry point for building the use case from a repository already in hand, without
     * going through a provider.
     */
    public static ObserveDistanceSettingUseCase newInstance(
            ConfigurationRepository2 configurationRepository) {
        return new ObserveDistanceSettingUseCase(configurationRepository);
    }
}
