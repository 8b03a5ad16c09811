/*
 * Builds a RatingRepository from its RatingServiceApi, then sets Resources and Gson on it through
 * InjectTarget_MembersInjector. The API is resolved at once, while the other two go in as lazy
 * handles.
 */
package app.rating;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.gartara.data.repository.rating_service.data.RatingServiceApi;

import app.di.injection.InjectTarget_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RatingRepositoryFactory implements Factory<RatingRepository> {
  private final Provider<RatingServiceApi> apiProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Gson> gsonProvider;

  public RatingRepositoryFactory(Provider<RatingServiceApi> apiProvider,
      Provider<Resources> resourcesProvider, Provider<Gson> gsonProvider) {
    this.apiProvider = apiProvider;
    this.resourcesProvider = resourcesProvider;
    this.gsonProvider = gsonProvider;
  }

  public static RatingRepositoryFactory create(Provider<RatingServiceApi> apiProvider,
      Provider<Resources> resourcesProvider, Provider<Gson> gsonProvider) {
    return new RatingRepositoryFactory(apiProvider, resourcesProvider, gsonProvider);
  }

  /**
   * Sets only the API, so a repository built here alone has no Resources or Gson handle until they
   * are injected.
   */
  public static RatingRepository newInstance(RatingServiceApi api) {
    return new RatingRepository(api);
  }

  @Override
  public RatingRepository get() {
    // Constructor injection comes first because both injection calls below need this instance.
    RatingRepository instance = newInstance(apiProvider.get());
    // Resources and Gson are wrapped by DoubleCheck.lazy rather than resolved here, so they are fetched only
    // when the repository uses them.
    InjectTarget_MembersInjector.injectResources(instance, DoubleCheck.lazy(resourcesProvider));
    InjectTarget_MembersInjector.injectGson(instance, DoubleCheck.lazy(gsonProvider));
    // Each get() yields a new repository with its own pair of lazy handles.
    return instance;
  }
}
