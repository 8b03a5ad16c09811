/*
 * Creates a CreateLoanUseCase from a PrireMexRemoteDataSource and WalletDependencies, resolving
 * both providers on every get() call. It takes the same dependency pair as
 * SecondaryRepositoryFactory, which yields a CreateGlovoUseCase instead.
 */
package app.domain.inject;

import app.bills.remote.PrireMexRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.wallet10.WalletDependencies;

public final class UseCaseFactory implements Factory<CreateLoanUseCase> {
    private final Provider<PrireMexRemoteDataSource> sourceProvider;
    private final Provider<WalletDependencies> clientProvider;

    public UseCaseFactory(Provider<PrireMexRemoteDataSource> sourceProvider, Provider<WalletDependencies> clientProvider) {
        this.sourceProvider = sourceProvider;
        this.clientProvider = clientProvider;
    }

    public static UseCaseFactory create(Provider<PrireMexRemoteDataSource> sourceProvider, Provider<WalletDependencies> clientProvider) {
        return new UseCaseFactory(sourceProvider, clientProvider);
    }

    /**
     * Arguments reach the constructor unchanged and in order; get() calls the source provider
     * before the client provider.
     */
    public static CreateLoanUseCase newInstance(PrireMexRemoteDataSource source,
                                                WalletDependencies client) {
        return new CreateLoanUseCase(source, client);
    }

    @Override
    public CreateLoanUseCase get() {
        return newInstance(sourceProvider.get(), clientProvider.get());
    }
}
