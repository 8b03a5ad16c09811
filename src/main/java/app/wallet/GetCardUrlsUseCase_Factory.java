/*
 * Supplies Dagger with a GetCardUrlsUseCase built from a UserRepository and a configuration
 * repository. get() queries both providers every time, user repository first, and delegates to
 * newInstance(), so injected and directly built instances go through one constructor call.
 */
package app.wallet;

import app.repository.ConfigurationRepository2;
import app.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCardUrlsUseCase_Factory implements Factory<GetCardUrlsUseCase> {
    /**
     * provider and secondProvider follow the constructor's parameter order: user repository, then
     * configuration.
     */
    private final Provider<UserRepository> provider;
    private final Provider<ConfigurationRepository2> secondProvider;

    public GetCardUrlsUseCase_Factory(Provider<UserRepository> userProvider, Provider<ConfigurationRepository2> configProvider) {
        this.provider = userProvider;
        this.secondProvider = configProvider;
    }

    public static GetCardUrlsUseCase_Factory create(Provider<UserRepository> userProvider, Provider<ConfigurationRepository2> configProvider) {
        return new GetCardUrlsUseCase_Factory(userProvider, configProvider);
    }

    public static GetCardUrlsUseCase newInstance(UserRepository userRepo, ConfigurationRepository2 configRepo) {
        return new GetCardUrlsUseCase(userRepo, configRepo);
    }

    @Override
    public GetCardUrlsUseCase get() { return newInstance(provider.get(), secondProvider.get()); }
}
