/*
 * Builds an ElneLorComponent by passing a Context, a CoreManager and ElneLorDependencies to
 * VirtualWalletModule.provideVirtualWalletManager. get() resolves the three providers in that
 * order and delegates to the static provideRepository, which callers holding the objects can also
 * use directly. The module method's name differs from the returned type, so trace the component
 * through provideVirtualWalletManager rather than through the class name.
 */
package app.di.providers;

import android.content.Context;

import app.elnelor.ElneLorComponent;
import app.elnelor.ElneLorDependencies;
import core.CoreManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class KycRepositoryFactory implements Factory<ElneLorComponent> {
    private final VirtualWalletModule module;

    private final Provider<Context> contextProvider;

    private final Provider<CoreManager> coreManagerProvider;

    /**
     * get() asks this provider on every call, so whatever builds ElneLorDependencies runs each
     * time unless the provider itself caches.
     */
    private final Provider<ElneLorDependencies> elneLorDependenciesProvider;

    public KycRepositoryFactory(VirtualWalletModule module, Provider<Context> contextProvider, Provider<CoreManager> coreManagerProvider, Provider<ElneLorDependencies> elneLorDependenciesProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.coreManagerProvider = coreManagerProvider;
        this.elneLorDependenciesProvider = elneLorDependenciesProvider;
    }

    public static KycRepositoryFactory create(VirtualWalletModule module, Provider<Context> contextProvider, Provider<CoreManager> coreManagerProvider, Provider<ElneLorDependencies> elneLorDependenciesProvider) {
        return new KycRepositoryFactory(module, contextProvider, coreManagerProvider, elneLorDependenciesProvider);
    }

    @Override
    public ElneLorComponent get() {
        return provideRepository(module, contextProvider.get(), coreManagerProvider.get(), elneLorDependenciesProvider.get());
    }

    /**
     * Static-only binding that builds a ElneLorComponent from the dependencies produced by
     * KycGatewayFactory.
     */
    public static ElneLorComponent provideRepository(
            VirtualWalletModule module, Context context, CoreManager coreManager,
            ElneLorDependencies elneLorDependencies) {
        // A null from the module raises a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(
                module.provideVirtualWalletManager(context, coreManager, elneLorDependencies));
    }
}
