/*
 * Supplies ChangePinUseCase objects to Dagger. The factory holds three providers, and each get()
 * resolves a UserRepository2, a GetRemoteUserUseCase and a CompositeAnalyticsProvider, then passes
 * them in that order to the ChangePinUseCase constructor. create and the constructor only store
 * the providers. newInstance builds the use case from values a caller has already resolved.
 */
package app.di.factory2;

import app.repository.UserRepository2;

import app.user.GetRemoteUserUseCase;

import analytics.CompositeAnalyticsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataSourceFactory implements Factory<ChangePinUseCase> {

    private final Provider<UserRepository2> dataSourceProvider;

    private final Provider<GetRemoteUserUseCase> managerProvider;

    private final Provider<CompositeAnalyticsProvider> clientProvider;

    public DataSourceFactory(Provider<UserRepository2> dataSourceProvider, Provider<GetRemoteUserUseCase> managerProvider,
            Provider<CompositeAnalyticsProvider> clientProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.managerProvider = managerProvider;
        this.clientProvider = clientProvider;
    }

    public static DataSourceFactory create(Provider<UserRepository2> dataSourceProvider,
            Provider<GetRemoteUserUseCase> managerProvider,
            Provider<CompositeAnalyticsProvider> clientProvider) {
        return new DataSourceFactory(dataSourceProvider, managerProvider, clientProvider);
    }

    public static ChangePinUseCase newInstance(UserRepository2 dataSource,
            GetRemoteUserUseCase manager,
            CompositeAnalyticsProvider client) {
        return new ChangePinUseCase(dataSource, manager, client);
    }

    @Override
    public ChangePinUseCase get() {
        // Java evaluates the three get() calls left to right. Nothing is cached here, so every
        // call to this method asks each provider again and constructs a separate ChangePinUseCase.
        return newInstance(dataSourceProvider.get(), managerProvider.get(), clientProvider.get());
    }
}
