/*
 * Supplies Dagger with a WalletCardsLoader built from a user repository, a configuration
 * repository and a remote-user use case. create() only wraps the constructor; each get() resolves
 * all three providers in argument order and passes them to newInstance(), so every call produces a
 * new loader and the factory holds no built state.
 */
package app.wallet;

import app.repository.ConfigurationRepository2;
import app.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.user.GetRemoteUserUseCase;

/**
 * Wires WalletCardsLoader from three providers; field names are positional, so provider is the
 * user repository, secondProvider configuration, thirdProvider GetRemoteUserUseCase.
 */
public final class WalletCardsLoader_Factory implements Factory<WalletCardsLoader> {
    private final Provider<UserRepository> provider;
    private final Provider<ConfigurationRepository2> secondProvider;
    private final Provider<GetRemoteUserUseCase> thirdProvider;

    public WalletCardsLoader_Factory(Provider<UserRepository> userProvider, Provider<ConfigurationRepository2> configProvider, Provider<GetRemoteUserUseCase> remoteUserProvider) {
        this.provider = userProvider;
        this.secondProvider = configProvider;
        this.thirdProvider = remoteUserProvider;
    }

    public static WalletCardsLoader_Factory create(Provider<UserRepository> userProvider, Provider<ConfigurationRepository2> configProvider, Provider<GetRemoteUserUseCase> remoteUserProvider) {
        return new WalletCardsLoader_Factory(userProvider, configProvider, remoteUserProvider);
    }

    /**
     * Direct construction path for callers that already hold all three dependencies; get() goes
     * through it too, so both build the loader the same way.
     */
    public static WalletCardsLoader newInstance(UserRepository userRepo, ConfigurationRepository2 configRepo, GetRemoteUserUseCase remoteUser) {
        return new WalletCardsLoader(userRepo, configRepo, remoteUser);
    }

    @Override
    public WalletCardsLoader get() { return newInstance(provider.get(), secondProvider.get(), thirdProvider.get()); }
}
