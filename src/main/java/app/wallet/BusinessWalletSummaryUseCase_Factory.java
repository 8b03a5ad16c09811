/*
 * Supplies Dagger with a BusinessWalletSummaryUseCase built on a WalletRepository; get() resolves
 * the repository at call time and builds a new summary use case, the type
 * BusinessLimitChecker_Factory takes as its single dependency.
 */
package app.wallet;

import app.repository.WalletRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusinessWalletSummaryUseCase_Factory implements Factory<BusinessWalletSummaryUseCase> {
    private final Provider<WalletRepository> provider;

    public BusinessWalletSummaryUseCase_Factory(Provider<WalletRepository> walletProvider) {
        this.provider = walletProvider;
    }

    public static BusinessWalletSummaryUseCase_Factory create(Provider<WalletRepository> walletProvider) {
        return new BusinessWalletSummaryUseCase_Factory(walletProvider);
    }

    public static BusinessWalletSummaryUseCase newInstance(WalletRepository walletRepo) {
        return new BusinessWalletSummaryUseCase(walletRepo);
    }

    /**
     * No caching: two calls give two objects.
     */
    @Override
    public BusinessWalletSummaryUseCase get() { return newInstance(provider.get()); }
}
