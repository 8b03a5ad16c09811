/*
 * Builds a WalletRepositoryImpl from a WalletDependencies and a DenariusDatasource. The factory
 * keeps only providers for both and resolves them when get() is called, and every call creates a
 * separate repository.
 */
package app.deposit;

import app.wallet10.WalletDependencies;

import com.gartara.mobile_money_deposit.data.datasources.remotes.DenariusDatasource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepositUseCaseFactory implements Factory<WalletRepositoryImpl> {
    private final Provider<WalletDependencies> bridgeProvider;
    private final Provider<DenariusDatasource> datasourceProvider;

    public DepositUseCaseFactory(Provider<WalletDependencies> bridgeProvider,
                                 Provider<DenariusDatasource> datasourceProvider) {
        this.bridgeProvider = bridgeProvider;
        this.datasourceProvider = datasourceProvider;
    }

    public static DepositUseCaseFactory create(Provider<WalletDependencies> bridgeProvider,
                                               Provider<DenariusDatasource> datasourceProvider) {
        return new DepositUseCaseFactory(bridgeProvider, datasourceProvider);
    }

    /**
     * Both arguments go straight to the constructor in the order received.
     */
    public static WalletRepositoryImpl newInstance(WalletDependencies interop, DenariusDatasource datasource) {
        return new WalletRepositoryImpl(interop, datasource);
    }

    @Override
    public WalletRepositoryImpl get() {
        // The bridge provider is called before the datasource provider, because Java evaluates
        // arguments left to right.
        return newInstance(bridgeProvider.get(), datasourceProvider.get());
    }
}
