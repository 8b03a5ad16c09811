/*
 * Dagger factory for GeocoderLocationSource, built from an Android Geocoder and Resources. create
 * and the constructor only store the two providers. get resolves both on each call and passes
 * them, geocoder first, to newInstance, which invokes the constructor directly.
 */
package app.location3;

import android.content.res.Resources;
import android.location.Geocoder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeocoderLocationSourceFactory implements Factory<GeocoderLocationSource> {

    private final Provider<Geocoder> geocoderProvider;

    private final Provider<Resources> resourcesProvider;

    public GeocoderLocationSourceFactory(
            Provider<Geocoder> geocoderProvider,
            Provider<Resources> resourcesProvider) {
        this.geocoderProvider = geocoderProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static GeocoderLocationSourceFactory create(
            Provider<Geocoder> geocoderProvider,
            Provider<Resources> resourcesProvider) {
        return new GeocoderLocationSourceFactory(geocoderProvider, resourcesProvider);
    }

    public static GeocoderLocationSource newInstance(Geocoder geocoder, Resources resources) {
        return new GeocoderLocationSource(geocoder, resources);
    }

    @Override
    public GeocoderLocationSource get() {
        // No instance is cached here, so every call returns a new GeocoderLocationSource.
        return newInstance(geocoderProvider.get(), resourcesProvider.get());
    }
}
