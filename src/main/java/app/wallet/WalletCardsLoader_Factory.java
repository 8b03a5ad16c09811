package app.wallet;

import app.repository.ConfigurationRepository;
import app.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.user.RemoteUserUseCase;

/**
 * Wires WalletCardsLoader from three providers; field names are positional, so provider is the
 * user repository, secondProvider configuration, thirdProvider RemoteUserUseCase.
 */
public final class WalletCardsLoader_Factory implements Factory<WalletCardsLoader> {
    private final Provider<UserRepository> provider;
    private final Provider<ConfigurationRepository> secondProvider;
    private final Provider<RemoteUserUseCase> thirdProvider;

    public WalletCardsLoader_Factory(Provider<UserRepository> userProvider, Provider<ConfigurationRepository> configProvider, Provider<RemoteUserUseCase> remoteUserProvider) {
        this.provider = userProvider;
        this.secondProvider = configProvider;
        this.thirdProvider = remoteUserProvider;
    }

    public static WalletCardsLoader_Factory create(Provider<UserRepository> userProvider, Provider<ConfigurationRepository> configProvider, Provider<RemoteUserUseCase> remoteUserProvider) {
        return new WalletCardsLoader_Factory(userProvider, configProvider, remoteUserProvider);
    }

    /**
     * Parameter order is user repository, configuration repository, remote user use case and must
     * match the WalletCardsLoader constructor.
     */
    public static WalletCardsLoader newInstance(UserRepository userRepo, ConfigurationRepository configRepo, RemoteUserUseCase remoteUser) {
        return new WalletCardsLoader(userRepo, configRepo, remoteUser);
    }

    /**
     * All three providers are resolved on every call, so each get() returns a separately wired
     * loader.
     */
    @Override
    public WalletCardsLoader get() { return newInstance(provider.get(), secondProvider.get(), thirdProvider.get()); }
}
