/*
 * Builds a PromoLocalStore for Dagger around a PreferenceStore, then sets its Gson member through
 * GsonMembersInjector as a Lazy, so Gson is fetched on first use.
 */
package app.di.promo;

import com.google.gson.Gson;

import app.prefs.GsonMembersInjector;
import app.prefs.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ServiceInjectorFactory implements Factory<PromoLocalStore> {
    private final Provider<PreferenceStore> serviceProvider;

    private final Provider<Gson> gson;

    public ServiceInjectorFactory(Provider<PreferenceStore> serviceProvider, Provider<Gson> gson) {
        this.serviceProvider = serviceProvider;
        this.gson = gson;
    }

    public static ServiceInjectorFactory create(Provider<PreferenceStore> serviceProvider,
            Provider<Gson> gson) {
        return new ServiceInjectorFactory(serviceProvider, gson);
    }

    public static PromoLocalStore createService(PreferenceStore preferenceStore) {
        return new PromoLocalStore(preferenceStore);
    }

    @Override
    public PromoLocalStore get() {
        // The store must exist before the Gson injection on the next line can target it, and a new
        // store is made on each get().
        PromoLocalStore instance = createService(serviceProvider.get());
        GsonMembersInjector.injectGson(instance, DoubleCheck.lazy(gson));
        return instance;
    }
}
