/*
 * Builds a UiInteractorHost by passing a Context, a CoreManager and a ProviderComponent to
 * WalletTopUpModule.provideWalletTopUpManager. get() resolves the three providers and delegates to
 * the static provideStore, which rejects a null result. Like SecondaryServiceFactory, it can only
 * be created through its public constructor.
 */
package app.di.providers;

import android.content.Context;

import app.providers.ProviderComponent;
import app.providers.UiInteractorHost;
import core.CoreManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the UiInteractorHost built by WalletTopUpModule; the ProviderComponent argument
 * comes from SecondaryServiceFactory's binding.
 */
public final class SecondaryStoreFactory implements Factory<UiInteractorHost> {
    private final WalletTopUpModule module;

    private final Provider<Context> contextProvider;

    private final Provider<CoreManager> coreManagerProvider;

    /**
     * Each get() asks this provider, so a new ProviderComponent is built on every call unless the
     * provider caches.
     */
    private final Provider<ProviderComponent> providerComponentProvider;

    public SecondaryStoreFactory(WalletTopUpModule module, Provider<Context> contextProvider,
            Provider<CoreManager> coreManagerProvider,
            Provider<ProviderComponent> providerComponentProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.coreManagerProvider = coreManagerProvider;
        this.providerComponentProvider = providerComponentProvider;
    }

    public static UiInteractorHost provideStore(WalletTopUpModule module, Context context,
            CoreManager coreManager, ProviderComponent providerComponent) {
        // Argument order matters: the module receives the context, then the core manager, then the
        // component.
        return Preconditions.checkNotNullFromProvides(module.provideWalletTopUpManager(context, coreManager, providerComponent));
    }

    @Override
    public UiInteractorHost get() {
        return provideStore(module, contextProvider.get(), coreManagerProvider.get(), providerComponentProvider.get());
    }
}
