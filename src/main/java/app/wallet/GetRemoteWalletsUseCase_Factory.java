/*
 * Supplies Dagger with the remote wallets use case from wallet8, which takes four dependencies: a
 * wallet repository, a configuration repository, an auth manager and the check use case from
 * wallet8. Each get() resolves all four providers in that order and passes them to newInstance(),
 * so every call yields a new use case with freshly obtained dependencies.
 */
package app.wallet;

import com.gartara.auth_api.AuthManager;

import app.repository.ConfigurationRepository2;
import app.repository.WalletRepository;
import app.wallet8.AirtelCheckUseCase;
import app.wallet8.GetRemoteWalletsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRemoteWalletsUseCase_Factory implements Factory<GetRemoteWalletsUseCase> {
    private final Provider<WalletRepository> provider;
    private final Provider<ConfigurationRepository2> secondProvider;
    private final Provider<AuthManager> authProvider;
    /**
     * Despite its name, thirdProvider feeds the fourth constructor argument, the check use case;
     * authProvider sits in third position.
     */
    private final Provider<AirtelCheckUseCase> thirdProvider;

    public GetRemoteWalletsUseCase_Factory(Provider<WalletRepository> walletProvider, Provider<ConfigurationRepository2> configProvider, Provider<AuthManager> authProvider, Provider<AirtelCheckUseCase> airtelProvider) {
        this.provider = walletProvider;
        this.secondProvider = configProvider;
        this.authProvider = authProvider;
        this.thirdProvider = airtelProvider;
    }

    public static GetRemoteWalletsUseCase_Factory create(Provider<WalletRepository> walletProvider, Provider<ConfigurationRepository2> configProvider, Provider<AuthManager> authProvider, Provider<AirtelCheckUseCase> airtelProvider) {
        return new GetRemoteWalletsUseCase_Factory(walletProvider, configProvider, authProvider, airtelProvider);
    }

    /**
     * Parameter order here must stay in step with the constructor's.
     */
    public static GetRemoteWalletsUseCase newInstance(WalletRepository walletRepo, ConfigurationRepository2 configRepo, AuthManager authManager, AirtelCheckUseCase airtelCheck) {
        return new GetRemoteWalletsUseCase(walletRepo, configRepo, authManager, airtelCheck);
    }

    @Override
    public GetRemoteWalletsUseCase get() { return newInstance(provider.get(), secondProvider.get(), authProvider.get(), thirdProvider.get()); }
}
