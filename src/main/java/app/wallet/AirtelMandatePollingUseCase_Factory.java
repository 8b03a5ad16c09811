/*
 * Supplies Dagger with the mandate polling use case, built from a wallet repository, an auth use
 * case and a configuration repository. The three providers are held in constructor order, and
 * get() resolves all three on every call, so each returned use case is a new object whose
 * dependencies are whatever the providers give at that moment.
 */
package app.wallet;

import app.wallet8.AirtelMandatePollingUseCase;
import app.auth2.AuthUseCase;
import app.repository.AirtelWalletRepository;
import app.repository.ConfigurationRepository2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AirtelMandatePollingUseCase_Factory implements Factory<AirtelMandatePollingUseCase> {
    private final Provider<AirtelWalletRepository> provider;
    private final Provider<AuthUseCase> secondProvider;
    private final Provider<ConfigurationRepository2> thirdProvider;

    public AirtelMandatePollingUseCase_Factory(Provider<AirtelWalletRepository> walletProvider, Provider<AuthUseCase> authProvider, Provider<ConfigurationRepository2> configProvider) {
        this.provider = walletProvider;
        this.secondProvider = authProvider;
        this.thirdProvider = configProvider;
    }

    public static AirtelMandatePollingUseCase_Factory create(Provider<AirtelWalletRepository> walletProvider, Provider<AuthUseCase> authProvider, Provider<ConfigurationRepository2> configProvider) {
        return new AirtelMandatePollingUseCase_Factory(walletProvider, authProvider, configProvider);
    }

    public static AirtelMandatePollingUseCase newInstance(AirtelWalletRepository walletRepo, AuthUseCase authUseCase, ConfigurationRepository2 configRepo) {
        return new AirtelMandatePollingUseCase(walletRepo, authUseCase, configRepo);
    }

    /**
     * If any provider throws, the exception propagates and no use case is built; the providers are
     * called in wallet, auth, configuration order.
     */
    @Override
    public AirtelMandatePollingUseCase get() { return newInstance(provider.get(), secondProvider.get(), thirdProvider.get()); }
}
