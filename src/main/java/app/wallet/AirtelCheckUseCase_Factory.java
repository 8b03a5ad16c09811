/*
 * Supplies Dagger with the check use case from wallet8, built from a configuration repository and
 * a local-user use case. create() stores both providers; get() resolves them on each call and
 * passes them to newInstance(), which is also the path for callers that already hold both
 * dependencies.
 */
package app.wallet;

import app.wallet8.AirtelCheckUseCase;
import app.repository.ConfigurationRepository2;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.user.GetLocalUserUseCase;

public final class AirtelCheckUseCase_Factory implements Factory<AirtelCheckUseCase> {
    private final Provider<ConfigurationRepository2> provider;
    private final Provider<GetLocalUserUseCase> secondProvider;

    public AirtelCheckUseCase_Factory(Provider<ConfigurationRepository2> configProvider, Provider<GetLocalUserUseCase> userProvider) {
        this.provider = configProvider;
        this.secondProvider = userProvider;
    }

    public static AirtelCheckUseCase_Factory create(Provider<ConfigurationRepository2> configProvider, Provider<GetLocalUserUseCase> userProvider) {
        return new AirtelCheckUseCase_Factory(configProvider, userProvider);
    }

    public static AirtelCheckUseCase newInstance(ConfigurationRepository2 configRepo, GetLocalUserUseCase getUser) {
        return new AirtelCheckUseCase(configRepo, getUser);
    }

    /**
     * Arguments are evaluated left to right, so the configuration provider is queried before the
     * user provider.
     */
    @Override
    public AirtelCheckUseCase get() { return newInstance(provider.get(), secondProvider.get()); }
}
