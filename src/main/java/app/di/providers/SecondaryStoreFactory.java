package app.di.providers;

import android.content.Context;

import app.providers.ProviderComponent;
import app.providers.UiInteractorHost;
import core.CoreManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static-only binding; the ProviderComponent argument comes from SecondaryServiceFactory's
 * binding.
 */
public final class SecondaryStoreFactory implements Factory<UiInteractorHost> {
    public static UiInteractorHost provideStore(WalletTopUpModule module, Context context,
            CoreManager coreManager, ProviderComponent providerComponent) {
        // The result passes through Preconditions.f.
        return Preconditions.checkNotNullFromProvides(module.provideWalletTopUpManager(context, coreManager, providerComponent));
    }
}
