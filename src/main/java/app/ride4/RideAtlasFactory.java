/*
 * Builds an AtlaxRideRepository for Dagger from a RideAtlaxApi fetched when get runs. It then
 * injects Resources and Gson through InjectTarget_MembersInjector, each wrapped by
 * DoubleCheck.lazy so their providers wait until first use. newRideAtlas gives the bare
 * constructed object without those injections.
 */
package app.ride4;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.gartara.data.repository.ride.data.RideAtlaxApi;

import app.di.injection.InjectTarget_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RideAtlasFactory implements Factory<AtlaxRideRepository> {
  private final Provider<RideAtlaxApi> atlaxApiProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Gson> gsonProvider;

  public RideAtlasFactory(Provider<RideAtlaxApi> atlaxApiProvider,
      Provider<Resources> resourcesProvider, Provider<Gson> gsonProvider) {
    this.atlaxApiProvider = atlaxApiProvider;
    this.resourcesProvider = resourcesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AtlaxRideRepository get() {
    AtlaxRideRepository instance = newRideAtlas(atlaxApiProvider.get());
    // The wrapper calls resourcesProvider once, on its first get, and reuses that value. A new
    // wrapper is made per repository, so two get calls do not share one through this code.
    InjectTarget_MembersInjector.injectResources(instance, DoubleCheck.lazy(resourcesProvider));
    InjectTarget_MembersInjector.injectGson(instance, DoubleCheck.lazy(gsonProvider));
    return instance;
  }

  public static RideAtlasFactory create(Provider<RideAtlaxApi> atlaxApiProvider,
      Provider<Resources> resourcesProvider, Provider<Gson> gsonProvider) {
    return new RideAtlasFactory(atlaxApiProvider, resourcesProvider, gsonProvider);
  }

  public static AtlaxRideRepository newRideAtlas(RideAtlaxApi api) {
    return new AtlaxRideRepository(api);
  }
}
