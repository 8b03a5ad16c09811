/*
 * Builds a CreateGlovoUseCase from a PrireMexRemoteDataSource and a WalletDependencies, both
 * supplied through providers that are resolved only inside get(). Each call produces a distinct
 * use case, and the factory holds no state beyond the two providers.
 */
package app.domain.inject;

import app.bills.remote.PrireMexRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.wallet10.WalletDependencies;

public final class SecondaryRepositoryFactory implements Factory<CreateGlovoUseCase> {
    private final Provider<PrireMexRemoteDataSource> sourceProvider;
    private final Provider<WalletDependencies> clientProvider;

    public SecondaryRepositoryFactory(Provider<PrireMexRemoteDataSource> sourceProvider,
                                      Provider<WalletDependencies> clientProvider) {
        this.sourceProvider = sourceProvider;
        this.clientProvider = clientProvider;
    }

    public static SecondaryRepositoryFactory create(Provider<PrireMexRemoteDataSource> sourceProvider,
                                                    Provider<WalletDependencies> clientProvider) {
        return new SecondaryRepositoryFactory(sourceProvider, clientProvider);
    }

    /**
     * The argument order, remote source then wallet dependencies, matches both the constructor and
     * the provider order used in get().
     */
    public static CreateGlovoUseCase newInstance(PrireMexRemoteDataSource source, WalletDependencies client) {
        return new CreateGlovoUseCase(source, client);
    }

    @Override
    public CreateGlovoUseCase get() {
        return newInstance(sourceProvider.get(), clientProvider.get());
    }
}
