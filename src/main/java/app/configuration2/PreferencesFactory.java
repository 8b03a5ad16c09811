/*
 * Produces a LocalConfigurationStorage whose constructor takes a PreferenceStore,
 * SharedPreferences and Resources, with Gson added afterwards by GsonMembersInjector. Unlike the
 * InjectTarget_MembersInjector factories, this one resolves Resources eagerly as a constructor
 * argument instead of injecting it lazily. Only Gson is deferred, through DoubleCheck.lazy. Every
 * get() builds a fresh storage object.
 */
package app.configuration2;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.google.gson.Gson;

import app.prefs.GsonMembersInjector;
import app.prefs.PreferenceStore;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesFactory implements Factory<LocalConfigurationStorage> {
    private final Provider<PreferenceStore> sourceProvider;

    private final Provider<SharedPreferences> preferencesProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<Gson> gsonProvider;

    public PreferencesFactory(Provider<PreferenceStore> sourceProvider,
            Provider<SharedPreferences> preferencesProvider,
            Provider<Resources> resourcesProvider, Provider<Gson> gsonProvider) {
        this.sourceProvider = sourceProvider;
        this.preferencesProvider = preferencesProvider;
        this.resourcesProvider = resourcesProvider;
        this.gsonProvider = gsonProvider;
    }

    public static PreferencesFactory create(Provider<PreferenceStore> sourceProvider,
            Provider<SharedPreferences> preferencesProvider,
            Provider<Resources> resourcesProvider, Provider<Gson> gsonProvider) {
        return new PreferencesFactory(sourceProvider, preferencesProvider, resourcesProvider, gsonProvider);
    }

    @Override
    public LocalConfigurationStorage get() {
        // The three providers are called in argument order: store, preferences, then resources. A
        // throw from any of them aborts get() before Gson is touched.
        LocalConfigurationStorage instance = newInstance(sourceProvider.get(), preferencesProvider.get(),
            resourcesProvider.get());

        // The lazy wrapper delays gsonProvider until the storage first reads Gson, and then keeps
        // that value for this instance.
        GsonMembersInjector.injectGson(instance, DoubleCheck.lazy(gsonProvider));
        return instance;
    }

    public static LocalConfigurationStorage newInstance(PreferenceStore source,
            SharedPreferences preferences, Resources resources) {
        return new LocalConfigurationStorage(source, preferences, resources);
    }
}
