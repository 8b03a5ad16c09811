/*
 * Produces the EnvironmentManager by passing the injected Context to
 * AppModule.provideEnvironmentManager. get() reads the provider on each call and delegates to the
 * static provide.
 */
package app.di4;

import android.content.Context;

import core.EnvironmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalStoreFactory implements Factory<EnvironmentManager> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    public LocalStoreFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public EnvironmentManager get() {
        return provide(module, contextProvider.get());
    }

    public static LocalStoreFactory create(AppModule module, Provider<Context> contextProvider) {
        return new LocalStoreFactory(module, contextProvider);
    }

    public static EnvironmentManager provide(AppModule instance, Context context) {
        // checkNotNull throws NullPointerException here if provideEnvironmentManager returns null,
        // so dependents never receive a null EnvironmentManager.
        return Preconditions.checkNotNull(instance.provideEnvironmentManager(context));
    }
}
