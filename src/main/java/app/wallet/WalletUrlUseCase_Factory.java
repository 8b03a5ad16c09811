/*
 * Supplies Dagger with a WalletUrlUseCase built on a WalletRepository; create() wraps the
 * provider, and every get() resolves the repository and constructs a new use case.
 */
package app.wallet;

import app.repository.WalletRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletUrlUseCase_Factory implements Factory<WalletUrlUseCase> {
    private final Provider<WalletRepository> provider;

    public WalletUrlUseCase_Factory(Provider<WalletRepository> walletProvider) {
        this.provider = walletProvider;
    }

    public static WalletUrlUseCase_Factory create(Provider<WalletRepository> walletProvider) {
        return new WalletUrlUseCase_Factory(walletProvider);
    }

    /**
     * Shared construction path for get() and for direct callers.
     */
    public static WalletUrlUseCase newInstance(WalletRepository walletRepo) {
        return new WalletUrlUseCase(walletRepo);
    }

    @Override
    public WalletUrlUseCase get() { return newInstance(provider.get()); }
}
