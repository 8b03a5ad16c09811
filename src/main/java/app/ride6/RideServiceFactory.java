/*
 * Builds a TripPriceEstimateCache from a PreferenceStore, then sets its Gson through
 * GsonMembersInjector as a DoubleCheck.lazy wrapper. The store is fetched on every get(), while
 * Gson is resolved only on first use by each cache instance.
 */
package app.ride6;

import com.google.gson.Gson;

import app.prefs.GsonMembersInjector;
import app.prefs.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class RideServiceFactory implements Factory<TripPriceEstimateCache> {
    private final Provider<PreferenceStore> service;

    private final Provider<Gson> gson;

    public RideServiceFactory(Provider<PreferenceStore> service, Provider<Gson> gson) {
        this.service = service;
        this.gson = gson;
    }

    @Override
    public TripPriceEstimateCache get() {
        TripPriceEstimateCache instance = newInstance(service.get());
        // Without this call the cache would have no Gson member, since newInstance passes only the
        // PreferenceStore to the constructor.
        GsonMembersInjector.injectGson(instance, DoubleCheck.lazy(gson));
        return instance;
    }

    public static RideServiceFactory create(Provider<PreferenceStore> service, Provider<Gson> gson) {
        return new RideServiceFactory(service, gson);
    }

    /**
     * Constructs the cache alone; callers bypassing get() must inject Gson themselves.
     */
    public static TripPriceEstimateCache newInstance(PreferenceStore service) {
        return new TripPriceEstimateCache(service);
    }
}
