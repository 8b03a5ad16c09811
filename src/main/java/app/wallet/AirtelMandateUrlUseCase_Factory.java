/*
 * Supplies Dagger with the mandate URL use case from wallet8, which needs a wallet repository and
 * a configuration repository. get() pulls both from their providers on each call and delegates to
 * newInstance(), so direct construction and injection build the object the same way.
 */
package app.wallet;

import app.wallet8.AirtelMandateUrlUseCase;
import app.repository.AirtelWalletRepository;
import app.repository.ConfigurationRepository2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AirtelMandateUrlUseCase_Factory implements Factory<AirtelMandateUrlUseCase> {
    /**
     * Field names are positional: provider holds the wallet repository, secondProvider the
     * configuration.
     */
    private final Provider<AirtelWalletRepository> provider;
    private final Provider<ConfigurationRepository2> secondProvider;

    public AirtelMandateUrlUseCase_Factory(Provider<AirtelWalletRepository> walletProvider, Provider<ConfigurationRepository2> configProvider) {
        this.provider = walletProvider;
        this.secondProvider = configProvider;
    }

    public static AirtelMandateUrlUseCase_Factory create(Provider<AirtelWalletRepository> walletProvider, Provider<ConfigurationRepository2> configProvider) {
        return new AirtelMandateUrlUseCase_Factory(walletProvider, configProvider);
    }

    public static AirtelMandateUrlUseCase newInstance(AirtelWalletRepository walletRepo, ConfigurationRepository2 configRepo) {
        return new AirtelMandateUrlUseCase(walletRepo, configRepo);
    }

    @Override
    public AirtelMandateUrlUseCase get() { return newInstance(provider.get(), secondProvider.get()); }
}
