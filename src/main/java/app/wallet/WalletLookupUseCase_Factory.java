/*
 * Supplies Dagger with a WalletLookupUseCase built on a WalletRepository; each get() resolves the
 * repository from its provider and returns a new lookup use case via newInstance().
 */
package app.wallet;

import app.repository.WalletRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletLookupUseCase_Factory implements Factory<WalletLookupUseCase> {
    private final Provider<WalletRepository> provider;

    public WalletLookupUseCase_Factory(Provider<WalletRepository> walletProvider) {
        this.provider = walletProvider;
    }

    public static WalletLookupUseCase_Factory create(Provider<WalletRepository> walletProvider) {
        return new WalletLookupUseCase_Factory(walletProvider);
    }

    /**
     * Also usable directly when a repository is already in hand.
     */
    public static WalletLookupUseCase newInstance(WalletRepository walletRepo) {
        return new WalletLookupUseCase(walletRepo);
    }

    @Override
    public WalletLookupUseCase get() { return newInstance(provider.get()); }
}
