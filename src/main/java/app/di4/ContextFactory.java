/*
 * Turns the injected Application into a Context through AppModule.provideContext. get() reads the
 * Application provider on each call, and the static provide throws NullPointerException if the
 * module returns null.
 */
package app.di4;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextFactory implements Factory<Context> {
    private final AppModule module;

    private final Provider<Application> applicationProvider;

    public ContextFactory(AppModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Context get() {
        return provide(module, applicationProvider.get());
    }

    public static ContextFactory create(AppModule module,
                                        Provider<Application> applicationProvider) {
        return new ContextFactory(module, applicationProvider);
    }

    public static Context provide(AppModule instance,
                                  Application application) {
        // A null from provideContext fails here, when the Context is injected, and not later where
        // the Context is used.
        return Preconditions.checkNotNull(instance.provideContext(application));
    }
}
