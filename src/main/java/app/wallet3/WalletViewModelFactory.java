/*
 * Supplies WalletRepositoryImpl objects. get() resolves a DenariusWalletRepository, a
 * WalletRepository and Resources from the stored providers, in that order, and hands them to
 * newInstance, which calls the constructor. All three are passed eagerly, with no Lazy wrapping
 * and no member injection afterward, and each get() call builds a new instance.
 */
package app.wallet3;

import android.content.res.Resources;

import app.wallet4.DenariusWalletRepository;
import app.wallet4.WalletRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletViewModelFactory implements Factory<WalletRepositoryImpl> {
    private final Provider<DenariusWalletRepository> sessionStoreProvider;

    private final Provider<WalletRepository> configProvider;

    private final Provider<Resources> resourcesProvider;

    public WalletViewModelFactory(Provider<DenariusWalletRepository> sessionStoreProvider,
            Provider<WalletRepository> configProvider,
            Provider<Resources> resourcesProvider) {
        this.sessionStoreProvider = sessionStoreProvider;
        this.configProvider = configProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public WalletRepositoryImpl get() {
        return newInstance(sessionStoreProvider.get(), configProvider.get(), resourcesProvider.get());
    }

    public static WalletViewModelFactory create(
            Provider<DenariusWalletRepository> sessionStoreProvider,
            Provider<WalletRepository> configProvider,
            Provider<Resources> resourcesProvider) {
        return new WalletViewModelFactory(sessionStoreProvider, configProvider, resourcesProvider);
    }

    /**
     * Usable without providers, to build the object from dependencies that already exist; the
     * argument order must match the WalletRepositoryImpl constructor.
     */
    public static WalletRepositoryImpl newInstance(DenariusWalletRepository denariusWalletRepository,
            WalletRepository walletRepository, Resources resources) {
        return new WalletRepositoryImpl(denariusWalletRepository, walletRepository, resources);
    }
}
