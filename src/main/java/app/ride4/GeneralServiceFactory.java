/*
 * Builds a RideRepositoryBase for Dagger from one GeneralServiceApi, then hands it lazily wrapped
 * Resources and Gson through InjectTarget_MembersInjector. The API is fetched when get runs, while
 * the two other providers are called only when their wrappers are first read.
 */
package app.ride4;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.gartara.data.repository.ride.data.GeneralServiceApi;

import app.di.injection.InjectTarget_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeneralServiceFactory implements Factory<RideRepositoryBase> {
  private final Provider<GeneralServiceApi> generalServiceApiProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Gson> gsonProvider;

  public GeneralServiceFactory(Provider<GeneralServiceApi> generalServiceApiProvider,
      Provider<Resources> resourcesProvider, Provider<Gson> gsonProvider) {
    this.generalServiceApiProvider = generalServiceApiProvider;
    this.resourcesProvider = resourcesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RideRepositoryBase get() {
    RideRepositoryBase instance = newGeneralService(generalServiceApiProvider.get());
    // Each get creates fresh Lazy wrappers, so any caching of Resources or Gson applies per
    // repository instance.
    InjectTarget_MembersInjector.injectResources(instance, DoubleCheck.lazy(resourcesProvider));
    InjectTarget_MembersInjector.injectGson(instance, DoubleCheck.lazy(gsonProvider));
    return instance;
  }

  public static GeneralServiceFactory create(
      Provider<GeneralServiceApi> generalServiceApiProvider, Provider<Resources> resourcesProvider,
      Provider<Gson> gsonProvider) {
    return new GeneralServiceFactory(generalServiceApiProvider, resourcesProvider, gsonProvider);
  }

  public static RideRepositoryBase newGeneralService(GeneralServiceApi api) {
    // Constructor-only path; no Resources or Gson are injected into objects made here.
    return new RideRepositoryBase(api);
  }
}
