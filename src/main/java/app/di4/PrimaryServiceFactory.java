/*
 * Supplies the FusedLocationProviderClient from AppModule.provideConnectivity, using the injected
 * Context. get() reads the Context provider on each call and delegates to the static provide.
 */
package app.di4;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrimaryServiceFactory implements Factory<FusedLocationProviderClient> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    public PrimaryServiceFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public FusedLocationProviderClient get() {
        return provide(module, contextProvider.get());
    }

    public static PrimaryServiceFactory create(AppModule module, Provider<Context> contextProvider) {
        return new PrimaryServiceFactory(module, contextProvider);
    }

    public static FusedLocationProviderClient provide(AppModule instance, Context context) {
        // The module method called is provideConnectivity, and its return type here is
        // FusedLocationProviderClient. checkNotNull throws NullPointerException if it returns
        // null.
        return Preconditions.checkNotNull(instance.provideConnectivity(context));
    }
}
