/*
 * Supplies Dagger with a CustomerPaymentValidationUseCase built from a wallet repository and a
 * local-user use case. Both providers are kept and resolved again on every get(), then passed in
 * constructor order to newInstance(), so each call returns a fresh validation use case.
 */
package app.wallet;

import app.repository.AirtelWalletRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.user.GetLocalUserUseCase;

public final class CustomerPaymentValidationUseCase_Factory implements Factory<CustomerPaymentValidationUseCase> {
    /**
     * provider holds the wallet repository, secondProvider the local-user use case; their order
     * must match the constructor's.
     */
    private final Provider<AirtelWalletRepository> provider;
    private final Provider<GetLocalUserUseCase> secondProvider;

    public CustomerPaymentValidationUseCase_Factory(Provider<AirtelWalletRepository> walletProvider, Provider<GetLocalUserUseCase> userProvider) {
        this.provider = walletProvider;
        this.secondProvider = userProvider;
    }

    public static CustomerPaymentValidationUseCase_Factory create(Provider<AirtelWalletRepository> walletProvider, Provider<GetLocalUserUseCase> userProvider) {
        return new CustomerPaymentValidationUseCase_Factory(walletProvider, userProvider);
    }

    public static CustomerPaymentValidationUseCase newInstance(AirtelWalletRepository walletRepo, GetLocalUserUseCase getUser) {
        return new CustomerPaymentValidationUseCase(walletRepo, getUser);
    }

    @Override
    public CustomerPaymentValidationUseCase get() { return newInstance(provider.get(), secondProvider.get()); }
}
