/*
 * Dagger factory for PlaceRepository that mixes constructor injection with member injection. The
 * three API clients go to the constructor through newInstance. Resources and Gson are set after
 * construction through InjectTarget_MembersInjector, each wrapped as a lazy handle. get therefore
 * has a fixed order: build the repository, inject the two lazy members, then return it.
 */
package app.places;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.gartara.data.repository.place.data.PlaceApi;
import com.gartara.data.repository.trips.data.TripsRequestAPI;
import com.gartara.data.repository.user.data.UserApi;

import app.di.injection.InjectTarget_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaceRepositoryFactory implements Factory<PlaceRepository> {
  private final Provider<PlaceApi> placeApiProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<TripsRequestAPI> tripsApiProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Gson> gsonProvider;

  public PlaceRepositoryFactory(
      Provider<PlaceApi> placeApiProvider,
      Provider<UserApi> userApiProvider,
      Provider<TripsRequestAPI> tripsApiProvider,
      Provider<Resources> resourcesProvider,
      Provider<Gson> gsonProvider) {
    this.placeApiProvider = placeApiProvider;
    this.userApiProvider = userApiProvider;
    this.tripsApiProvider = tripsApiProvider;
    this.resourcesProvider = resourcesProvider;
    this.gsonProvider = gsonProvider;
  }

  public static PlaceRepositoryFactory create(
      Provider<PlaceApi> placeApiProvider,
      Provider<UserApi> userApiProvider,
      Provider<TripsRequestAPI> tripsApiProvider,
      Provider<Resources> resourcesProvider,
      Provider<Gson> gsonProvider) {
    return new PlaceRepositoryFactory(
        placeApiProvider,
        userApiProvider,
        tripsApiProvider,
        resourcesProvider,
        gsonProvider);
  }

  /**
   * This method takes only the constructor arguments. A repository made here by hand has no
   * Resources or Gson until the two member injections used in get are applied as well.
   */
  public static PlaceRepository newInstance(
      PlaceApi placeApi, UserApi userApi, TripsRequestAPI tripsApi) {
    return new PlaceRepository(placeApi, userApi, tripsApi);
  }

  @Override
  public PlaceRepository get() {
    PlaceRepository instance =
        newInstance(
            placeApiProvider.get(),
            userApiProvider.get(),
            tripsApiProvider.get());
    // DoubleCheck.lazy delays resolving Resources and Gson until the repository first asks for
    // them, then keeps that first value for this repository.
    InjectTarget_MembersInjector.injectResources(instance, DoubleCheck.lazy(resourcesProvider));
    InjectTarget_MembersInjector.injectGson(instance, DoubleCheck.lazy(gsonProvider));
    return instance;
  }
}
