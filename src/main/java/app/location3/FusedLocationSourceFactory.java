/*
 * Dagger factory for FusedLocationSource, which combines a Play Services fused location client
 * with Android Resources. The constructor only keeps the two providers. get resolves both on every
 * call and forwards them to newInstance, which passes the client first and the Resources second.
 */
package app.location3;

import android.content.res.Resources;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FusedLocationSourceFactory implements Factory<FusedLocationSource> {

    private final Provider<FusedLocationProviderClient> apiProvider;

    private final Provider<Resources> resourcesProvider;

    public FusedLocationSourceFactory(
            Provider<FusedLocationProviderClient> apiProvider,
            Provider<Resources> resourcesProvider) {
        this.apiProvider = apiProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static FusedLocationSourceFactory create(
            Provider<FusedLocationProviderClient> apiProvider,
            Provider<Resources> resourcesProvider) {
        return new FusedLocationSourceFactory(apiProvider, resourcesProvider);
    }

    public static FusedLocationSource newInstance(FusedLocationProviderClient api, Resources resources) {
        return new FusedLocationSource(api, resources);
    }

    @Override
    public FusedLocationSource get() {
        // This factory keeps no instance between calls, so each get builds a new
        // FusedLocationSource.
        return newInstance(apiProvider.get(), resourcesProvider.get());
    }
}
