/*
 * Supplies Dagger with a DeleteCardUseCase built from a UserRepository and a configuration
 * repository; get() resolves both on each call and builds a new use case through newInstance(),
 * the same path callers with ready dependencies can use directly.
 */
package app.wallet;

import app.repository.ConfigurationRepository2;
import app.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteCardUseCase_Factory implements Factory<DeleteCardUseCase> {
    /**
     * Positional names: provider is the user repository, secondProvider the configuration.
     */
    private final Provider<UserRepository> provider;
    private final Provider<ConfigurationRepository2> secondProvider;

    public DeleteCardUseCase_Factory(Provider<UserRepository> userProvider, Provider<ConfigurationRepository2> configProvider) {
        this.provider = userProvider;
        this.secondProvider = configProvider;
    }

    public static DeleteCardUseCase_Factory create(Provider<UserRepository> userProvider, Provider<ConfigurationRepository2> configProvider) {
        return new DeleteCardUseCase_Factory(userProvider, configProvider);
    }

    public static DeleteCardUseCase newInstance(UserRepository userRepo, ConfigurationRepository2 configRepo) {
        return new DeleteCardUseCase(userRepo, configRepo);
    }

    @Override
    public DeleteCardUseCase get() { return newInstance(provider.get(), secondProvider.get()); }
}
