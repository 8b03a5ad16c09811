/*
 * Builds a RideRepository for Dagger from three API objects, then member-injects Resources and
 * Gson into it. get fetches the three APIs at once to construct the object. Resources and Gson are
 * only wrapped with DoubleCheck.lazy and passed to InjectTarget_MembersInjector, so their
 * providers are not called while the repository is built. newGeneralRide is the constructor-only
 * path and skips both injections.
 */
package app.ride4;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.gartara.data.repository.ride.data.GeneralRideApi;
import com.gartara.data.repository.ride.data.GeneralRideCobraApi;
import com.gartara.data.repository.ride.data.GeneralServiceApi;

import app.di.injection.InjectTarget_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeneralRideFactory implements Factory<RideRepository> {
  /**
   * Each of the three API providers is called once per get, in field order, before any injection
   * happens.
   */
  private final Provider<GeneralRideApi> generalRideApiProvider;

  private final Provider<GeneralRideCobraApi> generalRideCobraApiProvider;

  private final Provider<GeneralServiceApi> generalServiceApiProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Gson> gsonProvider;

  public GeneralRideFactory(Provider<GeneralRideApi> generalRideApiProvider,
      Provider<GeneralRideCobraApi> generalRideCobraApiProvider,
      Provider<GeneralServiceApi> generalServiceApiProvider, Provider<Resources> resourcesProvider,
      Provider<Gson> gsonProvider) {
    this.generalRideApiProvider = generalRideApiProvider;
    this.generalRideCobraApiProvider = generalRideCobraApiProvider;
    this.generalServiceApiProvider = generalServiceApiProvider;
    this.resourcesProvider = resourcesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RideRepository get() {
    RideRepository instance = newGeneralRide(generalRideApiProvider.get(), generalRideCobraApiProvider.get(), generalServiceApiProvider.get());
    // DoubleCheck.lazy calls its provider on the first get of the wrapper and returns that same
    // value afterwards. A new wrapper is made on every call to this method, so separate
    // repositories do not share a cached value through this code.
    InjectTarget_MembersInjector.injectResources(instance, DoubleCheck.lazy(resourcesProvider));
    InjectTarget_MembersInjector.injectGson(instance, DoubleCheck.lazy(gsonProvider));
    return instance;
  }

  public static GeneralRideFactory create(Provider<GeneralRideApi> generalRideApiProvider,
      Provider<GeneralRideCobraApi> generalRideCobraApiProvider,
      Provider<GeneralServiceApi> generalServiceApiProvider, Provider<Resources> resourcesProvider,
      Provider<Gson> gsonProvider) {
    return new GeneralRideFactory(generalRideApiProvider, generalRideCobraApiProvider, generalServiceApiProvider, resourcesProvider, gsonProvider);
  }

  public static RideRepository newGeneralRide(GeneralRideApi generalApi,
      GeneralRideCobraApi cobraApi, GeneralServiceApi generalX) {
    // Objects built here have no Resources or Gson injected.
    return new RideRepository(generalApi, cobraApi, generalX);
  }
}
