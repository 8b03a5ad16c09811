/*
 * Produces a new ConfigurationRepositoryImpl on each get() call. It resolves a TopUpConfigProvider
 * and a WalletDependencies from their providers at call time rather than at construction, so
 * building the factory never touches either dependency.
 */
package app.deposit;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.factory.TopUpConfigProvider;

import app.wallet10.WalletDependencies;

/**
 * Builds ConfigurationRepositoryImpl from top-up config and wallet dependencies.
 */
public final class DepositRepositoryFactory implements Factory<ConfigurationRepositoryImpl> {
    private final Provider<TopUpConfigProvider> topUpConfigProvider;
    private final Provider<WalletDependencies> walletProvider;

    public DepositRepositoryFactory(Provider<TopUpConfigProvider> topUpConfigProvider,
                                    Provider<WalletDependencies> walletProvider) {
        this.topUpConfigProvider = topUpConfigProvider;
        this.walletProvider = walletProvider;
    }

    public static DepositRepositoryFactory create(Provider<TopUpConfigProvider> topUpConfigProvider,
                                                   Provider<WalletDependencies> walletProvider) {
        return new DepositRepositoryFactory(topUpConfigProvider, walletProvider);
    }

    /**
     * Static entry for callers that already hold both dependencies; the arguments pass straight to
     * the constructor in the same order.
     */
    public static ConfigurationRepositoryImpl newInstance(TopUpConfigProvider topUpDep, WalletDependencies smbService) {
        return new ConfigurationRepositoryImpl(topUpDep, smbService);
    }

    @Override
    public ConfigurationRepositoryImpl get() {
        // The config provider is queried before the wallet provider.
        return newInstance(topUpConfigProvider.get(), walletProvider.get());
    }
}
