/*
 * Supplies Dagger with a LocalWalletsUseCase that needs a WalletRepository and an auth manager;
 * get() fetches both from their providers on each call and builds a new use case through
 * newInstance().
 */
package app.wallet;

import com.gartara.auth_api.AuthManager;

import app.repository.WalletRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalWalletsUseCase_Factory implements Factory<LocalWalletsUseCase> {
    private final Provider<WalletRepository> provider;
    private final Provider<AuthManager> authProvider;

    public LocalWalletsUseCase_Factory(Provider<WalletRepository> walletProvider, Provider<AuthManager> authProvider) {
        this.provider = walletProvider;
        this.authProvider = authProvider;
    }

    public static LocalWalletsUseCase_Factory create(Provider<WalletRepository> walletProvider, Provider<AuthManager> authProvider) {
        return new LocalWalletsUseCase_Factory(walletProvider, authProvider);
    }

    public static LocalWalletsUseCase newInstance(WalletRepository walletRepo, AuthManager auth) {
        return new LocalWalletsUseCase(walletRepo, auth);
    }

    /**
     * The repository is resolved before the auth manager; if either provider throws, no use case
     * is created.
     */
    @Override
    public LocalWalletsUseCase get() { return newInstance(provider.get(), authProvider.get()); }
}
