/*
 * Supplies Dagger with a WalletSyncUseCase built on a WalletRepository; get() resolves the
 * repository at call time and passes it to newInstance(), so each call returns a new sync use
 * case.
 */
package app.wallet;

import app.repository.WalletRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletSyncUseCase_Factory implements Factory<WalletSyncUseCase> {
    private final Provider<WalletRepository> provider;

    public WalletSyncUseCase_Factory(Provider<WalletRepository> walletProvider) {
        this.provider = walletProvider;
    }

    public static WalletSyncUseCase_Factory create(Provider<WalletRepository> walletProvider) {
        return new WalletSyncUseCase_Factory(walletProvider);
    }

    public static WalletSyncUseCase newInstance(WalletRepository walletRepo) {
        return new WalletSyncUseCase(walletRepo);
    }

    /**
     * Nothing is cached between calls.
     */
    @Override
    public WalletSyncUseCase get() { return newInstance(provider.get()); }
}
