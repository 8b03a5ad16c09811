/*
 * Builds a DradaVelManager by passing an Android Context, a CoreManager and DradaVelDependencies
 * to DradaVelModule.provideDradaVelManager. get() resolves the three providers and delegates to
 * the static provideManager, which callers can also use directly with objects they already have. A
 * null result from the module is rejected with a NullPointerException.
 */
package app.di.providers;

import android.content.Context;

import com.gartara.dradavel_api.DradaVelDependencies;
import com.gartara.dradavel_api.DradaVelManager;
import core.CoreManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for DradaVelManager. It depends on the dependencies binding, so that graph node must
 * be available whenever this one is requested.
 */
public final class DradaVelManagerFactory implements Factory<DradaVelManager> {
    private final DradaVelModule module;

    private final Provider<Context> contextProvider;

    /**
     * storeProvider supplies the CoreManager, which is the manager's second argument.
     */
    private final Provider<CoreManager> storeProvider;

    private final Provider<DradaVelDependencies> dependenciesProvider;

    public DradaVelManagerFactory(DradaVelModule module,
            Provider<Context> contextProvider, Provider<CoreManager> storeProvider,
            Provider<DradaVelDependencies> dependenciesProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.dependenciesProvider = dependenciesProvider;
    }

    public static DradaVelManagerFactory create(DradaVelModule module,
            Provider<Context> contextProvider, Provider<CoreManager> storeProvider,
            Provider<DradaVelDependencies> dependenciesProvider) {
        return new DradaVelManagerFactory(module, contextProvider, storeProvider, dependenciesProvider);
    }

    public static DradaVelManager provideManager(DradaVelModule module, Context context,
            CoreManager store, DradaVelDependencies dependencies) {
        return Preconditions.checkNotNullFromProvides(module.provideDradaVelManager(context, store, dependencies));
    }

    @Override
    public DradaVelManager get() {
        // Every call resolves all three providers, including the DradaVelDependencies binding, and
        // calls the module again. Any reuse of instances has to come from the providers passed in.
        return provideManager(module, contextProvider.get(), storeProvider.get(), dependenciesProvider.get());
    }
}
