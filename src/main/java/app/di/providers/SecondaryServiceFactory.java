/*
 * Builds a ProviderComponent by passing WalletDependencies, a ConfigurationRepository2 and a
 * GetLocalUserUseCase to WalletTopUpModule.provideWalletTopUpDependencies. get() resolves the
 * three providers in field order and delegates to the static provideSecondary. The class can only
 * be created through its public constructor, so code that wires it must pass the module and the
 * providers directly.
 */
package app.di.providers;

import app.providers.ProviderComponent;
import app.repository.ConfigurationRepository2;
import app.user.GetLocalUserUseCase;
import app.wallet10.WalletDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the ProviderComponent built by WalletTopUpModule; components may also call the static
 * binding method directly rather than through get().
 */
public final class SecondaryServiceFactory implements Factory<ProviderComponent> {
    private final WalletTopUpModule module;

    private final Provider<WalletDependencies> walletDependenciesProvider;

    private final Provider<ConfigurationRepository2> configRepositoryProvider;

    /**
     * Like the other providers, this one is resolved on every get(), so the use case is obtained
     * fresh unless its provider caches.
     */
    private final Provider<GetLocalUserUseCase> getLocalUserUseCaseProvider;

    public SecondaryServiceFactory(WalletTopUpModule module,
            Provider<WalletDependencies> walletDependenciesProvider,
            Provider<ConfigurationRepository2> configRepositoryProvider,
            Provider<GetLocalUserUseCase> getLocalUserUseCaseProvider) {
        this.module = module;
        this.walletDependenciesProvider = walletDependenciesProvider;
        this.configRepositoryProvider = configRepositoryProvider;
        this.getLocalUserUseCaseProvider = getLocalUserUseCaseProvider;
    }

    public static ProviderComponent provideSecondary(WalletTopUpModule module,
            WalletDependencies walletDependencies, ConfigurationRepository2 configRepository,
            GetLocalUserUseCase getLocalUserUseCase) {
        // A null from the module raises a NullPointerException instead of reaching callers.
        return Preconditions.checkNotNullFromProvides(module.provideWalletTopUpDependencies(walletDependencies, configRepository, getLocalUserUseCase));
    }

    @Override
    public ProviderComponent get() {
        return provideSecondary(module, walletDependenciesProvider.get(), configRepositoryProvider.get(), getLocalUserUseCaseProvider.get());
    }
}
