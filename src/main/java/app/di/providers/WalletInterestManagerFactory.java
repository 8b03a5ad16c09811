/*
 * Builds a WalletInterestManager from a Context, a CoreManager and WalletDependencies through
 * WalletInterestModule.provideWalletInterestManager. get() resolves the three providers and
 * delegates to the static provideManager, which callers already holding the objects can also
 * invoke directly. A null result from the module becomes a NullPointerException.
 */
package app.di.providers;

import android.content.Context;

import app.wallet10.WalletDependencies;
import com.gartara.wallet_interest_api.WalletInterestManager;
import core.CoreManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WalletInterestManagerFactory implements Factory<WalletInterestManager> {
    private final WalletInterestModule module;

    private final Provider<Context> contextProvider;

    /**
     * storeProvider yields the CoreManager and coreProvider yields the WalletDependencies,
     * matching the module's second and third parameters.
     */
    private final Provider<CoreManager> storeProvider;

    private final Provider<WalletDependencies> coreProvider;

    public WalletInterestManagerFactory(WalletInterestModule module,
            Provider<Context> contextProvider, Provider<CoreManager> storeProvider,
            Provider<WalletDependencies> coreProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.coreProvider = coreProvider;
    }

    public static WalletInterestManagerFactory create(WalletInterestModule module,
            Provider<Context> contextProvider, Provider<CoreManager> storeProvider,
            Provider<WalletDependencies> coreProvider) {
        return new WalletInterestManagerFactory(module, contextProvider, storeProvider, coreProvider);
    }

    public static WalletInterestManager provideManager(WalletInterestModule module,
            Context context, CoreManager store, WalletDependencies coreDependencies) {
        return Preconditions.checkNotNullFromProvides(module.provideWalletInterestManager(context, store, coreDependencies));
    }

    @Override
    public WalletInterestManager get() {
        // No instance is kept here; each call asks all the providers and the module again.
        return provideManager(module, contextProvider.get(), storeProvider.get(), coreProvider.get());
    }
}
