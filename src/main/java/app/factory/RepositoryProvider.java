package app.factory;

import app.wallet10.WalletDependencies;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} which is used as provider for {@link TopUpUpdatesNotifier} type object.
 *
 * @see Factory
 * @see TopUpUpdatesNotifier
 */
public final class RepositoryProvider implements Factory<TopUpUpdatesNotifier> {
    /**
     * The store is resolved only when get() is called, so a fresh or shared WalletDependencies
     * depends on how this provider is bound.
     */
    private final Provider<WalletDependencies> storeProvider;

    public RepositoryProvider(Provider<WalletDependencies> storeProvider) {
        this.storeProvider = storeProvider;
    }

    public static RepositoryProvider create(Provider<WalletDependencies> storeProvider) {
        return new RepositoryProvider(storeProvider);
    }

    public static TopUpUpdatesNotifier newInstance(WalletDependencies store) {
        return new TopUpUpdatesNotifier(store);
    }

    @Override
    public TopUpUpdatesNotifier get() {
        // Every call returns a new TopUpUpdatesNotifier built from whatever the store provider
        // yields at that moment.
        return newInstance(storeProvider.get());
    }
}
