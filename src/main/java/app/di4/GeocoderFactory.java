/*
 * Creates a Geocoder from the injected Context through AppModule.provideGeocoder. get() reads the
 * Context provider each time, and the static provide throws NullPointerException if the module
 * returns null.
 */
package app.di4;

import android.content.Context;
import android.location.Geocoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GeocoderFactory implements Factory<Geocoder> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    public GeocoderFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Geocoder get() {
        // The Context is fetched on every call, so each get() calls provideGeocoder again.
        return provide(module, contextProvider.get());
    }

    public static GeocoderFactory create(AppModule module, Provider<Context> contextProvider) {
        return new GeocoderFactory(module, contextProvider);
    }

    public static Geocoder provide(AppModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provideGeocoder(context));
    }
}
