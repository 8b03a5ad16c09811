/*
 * Builds a FarPickUpDistanceStorage from a PreferenceStore, then sets its Gson member through
 * GsonMembersInjector. The store is fetched when get() runs, but Gson is handed over as a
 * DoubleCheck lazy, so gsonProvider is first called when the storage reads it. Each get() makes a
 * new storage.
 */
package app.configuration2;

import com.google.gson.Gson;

import app.prefs.GsonMembersInjector;
import app.prefs.PreferenceStore;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GsonInjectingFactory implements Factory<FarPickUpDistanceStorage> {
    private final Provider<PreferenceStore> sourceProvider;

    private final Provider<Gson> gsonProvider;

    public GsonInjectingFactory(Provider<PreferenceStore> sourceProvider,
            Provider<Gson> gsonProvider) {
        this.sourceProvider = sourceProvider;
        this.gsonProvider = gsonProvider;
    }

    public static GsonInjectingFactory create(Provider<PreferenceStore> sourceProvider,
            Provider<Gson> gsonProvider) {
        return new GsonInjectingFactory(sourceProvider, gsonProvider);
    }

    @Override
    public FarPickUpDistanceStorage get() {
        FarPickUpDistanceStorage instance = newInstance(sourceProvider.get());

        // Must come after newInstance, since injection targets the finished object.
        GsonMembersInjector.injectGson(instance, DoubleCheck.lazy(gsonProvider));
        return instance;
    }

    public static FarPickUpDistanceStorage newInstance(PreferenceStore source) {
        return new FarPickUpDistanceStorage(source);
    }
}
