/*
 * Supplies Dagger with a GetWalletUpdatesUseCase built from a WalletRepository and an auth
 * manager. Both are resolved from their providers on every get(), repository first, and passed to
 * newInstance(), which callers holding both dependencies can also call directly.
 */
package app.wallet;

import com.gartara.auth_api.AuthManager;

import app.repository.WalletRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetWalletUpdatesUseCase_Factory implements Factory<GetWalletUpdatesUseCase> {
    /**
     * provider supplies the wallet repository; authProvider supplies the auth manager, the second
     * constructor argument.
     */
    private final Provider<WalletRepository> provider;
    private final Provider<AuthManager> authProvider;

    public GetWalletUpdatesUseCase_Factory(Provider<WalletRepository> walletProvider, Provider<AuthManager> authProvider) {
        this.provider = walletProvider;
        this.authProvider = authProvider;
    }

    public static GetWalletUpdatesUseCase_Factory create(Provider<WalletRepository> walletProvider, Provider<AuthManager> authProvider) {
        return new GetWalletUpdatesUseCase_Factory(walletProvider, authProvider);
    }

    public static GetWalletUpdatesUseCase newInstance(WalletRepository walletRepo, AuthManager authManager) {
        return new GetWalletUpdatesUseCase(walletRepo, authManager);
    }

    @Override
    public GetWalletUpdatesUseCase get() { return newInstance(provider.get(), authProvider.get()); }
}
