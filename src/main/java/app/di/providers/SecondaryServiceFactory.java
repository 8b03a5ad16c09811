package app.di.providers;

import app.providers.ProviderComponent;
import app.repository.ConfigurationRepository2;
import app.user.GetLocalUserUseCase;
import app.wallet10.WalletDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Only the static binding method exists here, so components call it directly rather than through
 * get().
 */
public final class SecondaryServiceFactory implements Factory<ProviderComponent> {
    public static ProviderComponent provideSecondary(WalletTopUpModule module,
            WalletDependencies walletDependencies, ConfigurationRepository2 configRepository,
            GetLocalUserUseCase getLocalUserUseCase) {
        // The argument order wallet dependencies, config repository, user use case must match the
        // module method signature.
        return Preconditions.checkNotNullFromProvides(module.provideWalletTopUpDependencies(walletDependencies, configRepository, getLocalUserUseCase));
    }
}
