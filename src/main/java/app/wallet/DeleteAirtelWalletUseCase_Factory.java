/*
 * Supplies Dagger with the wallet-deletion use case from wallet8, built from a wallet repository
 * and a configuration repository. get() resolves both providers each time it runs and hands the
 * results to newInstance(), giving a new deletion use case per call; create() is only a static
 * wrapper around the constructor.
 */
package app.wallet;

import app.wallet8.DeleteAirtelWalletUseCase;
import app.repository.AirtelWalletRepository;
import app.repository.ConfigurationRepository2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAirtelWalletUseCase_Factory implements Factory<DeleteAirtelWalletUseCase> {
    private final Provider<AirtelWalletRepository> provider;
    private final Provider<ConfigurationRepository2> secondProvider;

    public DeleteAirtelWalletUseCase_Factory(Provider<AirtelWalletRepository> walletProvider, Provider<ConfigurationRepository2> configProvider) {
        this.provider = walletProvider;
        this.secondProvider = configProvider;
    }

    public static DeleteAirtelWalletUseCase_Factory create(Provider<AirtelWalletRepository> walletProvider, Provider<ConfigurationRepository2> configProvider) {
        return new DeleteAirtelWalletUseCase_Factory(walletProvider, configProvider);
    }

    public static DeleteAirtelWalletUseCase newInstance(AirtelWalletRepository walletRepo, ConfigurationRepository2 configRepo) {
        return new DeleteAirtelWalletUseCase(walletRepo, configRepo);
    }

    /**
     * The wallet repository is fetched before the configuration, following argument order.
     */
    @Override
    public DeleteAirtelWalletUseCase get() { return newInstance(provider.get(), secondProvider.get()); }
}
