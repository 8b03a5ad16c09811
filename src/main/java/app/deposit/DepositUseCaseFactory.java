package app.deposit;

import bridge.BridgeInteractor;

import com.gartara.mobile_money_deposit.data.datasources.remotes.DenariusDatasource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds WalletRepositoryImpl from the bridge interactor and the Denarius datasource.
 */
public final class DepositUseCaseFactory implements Factory<WalletRepositoryImpl> {
    private final Provider<BridgeInteractor> bridgeProvider;
    private final Provider<DenariusDatasource> datasourceProvider;

    public DepositUseCaseFactory(Provider<BridgeInteractor> bridgeProvider,
                                 Provider<DenariusDatasource> datasourceProvider) {
        this.bridgeProvider = bridgeProvider;
        this.datasourceProvider = datasourceProvider;
    }

    public static DepositUseCaseFactory create(Provider<BridgeInteractor> bridgeProvider,
                                               Provider<DenariusDatasource> datasourceProvider) {
        return new DepositUseCaseFactory(bridgeProvider, datasourceProvider);
    }

    public static WalletRepositoryImpl newInstance(BridgeInteractor interop, DenariusDatasource datasource) {
        // The bridge comes first and the datasource second, matching the constructor.
        return new WalletRepositoryImpl(interop, datasource);
    }

    @Override
    public WalletRepositoryImpl get() {
        // Both providers are resolved anew on every call.
        return newInstance(bridgeProvider.get(), datasourceProvider.get());
    }
}
