/*
 * Supplies an Application on each get() by reading the injected GartaRaApplication provider and
 * passing its value through AppModule.provideApplication. A null result is rejected.
 */
package app.di4;

import android.app.Application;

import com.gartara.app.application.GartaRaApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the GartaRaApplication as a plain Application through AppModule.provideApplication.
 * Code that depends only on Application can then avoid the concrete class.
 */
public final class ApplicationFactory implements Factory<Application> {
    private final AppModule module;

    private final Provider<GartaRaApplication> applicationProvider;

    public ApplicationFactory(AppModule module, Provider<GartaRaApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Application get() {
        // The provider is read again on every call, and the factory keeps no instance of its own.
        return provide(module, applicationProvider.get());
    }

    public static ApplicationFactory create(AppModule module,
                                            Provider<GartaRaApplication> applicationProvider) {
        return new ApplicationFactory(module, applicationProvider);
    }

    public static Application provide(AppModule instance,
                                      GartaRaApplication application) {
        // checkNotNull throws NullPointerException when provideApplication returns null, so the
        // failure shows up at injection and not later at the point of use.
        return Preconditions.checkNotNull(instance.provideApplication(application));
    }
}
