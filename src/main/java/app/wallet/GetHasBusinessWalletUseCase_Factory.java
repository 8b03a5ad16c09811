/*
 * Supplies Dagger with a GetHasBusinessWalletUseCase built on a WalletRepository; create() wraps
 * the provider, and each get() resolves the repository then and passes it to newInstance(),
 * returning a new use case.
 */
package app.wallet;

import app.repository.WalletRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetHasBusinessWalletUseCase_Factory implements Factory<GetHasBusinessWalletUseCase> {
    private final Provider<WalletRepository> provider;

    public GetHasBusinessWalletUseCase_Factory(Provider<WalletRepository> walletProvider) {
        this.provider = walletProvider;
    }

    public static GetHasBusinessWalletUseCase_Factory create(Provider<WalletRepository> walletProvider) {
        return new GetHasBusinessWalletUseCase_Factory(walletProvider);
    }

    /**
     * Static path for callers that already hold a repository.
     */
    public static GetHasBusinessWalletUseCase newInstance(WalletRepository walletRepo) {
        return new GetHasBusinessWalletUseCase(walletRepo);
    }

    @Override
    public GetHasBusinessWalletUseCase get() { return newInstance(provider.get()); }
}
