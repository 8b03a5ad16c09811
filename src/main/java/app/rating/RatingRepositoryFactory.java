package app.rating;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.gartara.data.repository.rating_service.data.RatingServiceApi;

import app.di.injection.InjectTarget_MembersInjector;

import rt.d_2;
import rt.e_2;

import xt.a_2;

/**
 * Only the API goes to the constructor; resources and Gson are injected into members afterwards.
 */
public final class RatingRepositoryFactory implements e_2<RatingRepository> {
  private final a_2<RatingServiceApi> apiProvider;

  private final a_2<Resources> resourcesProvider;

  private final a_2<Gson> gsonProvider;

  public RatingRepositoryFactory(a_2<RatingServiceApi> apiProvider,
      a_2<Resources> resourcesProvider, a_2<Gson> gsonProvider) {
    this.apiProvider = apiProvider;
    this.resourcesProvider = resourcesProvider;
    this.gsonProvider = gsonProvider;
  }

  public static RatingRepositoryFactory create(a_2<RatingServiceApi> apiProvider,
      a_2<Resources> resourcesProvider, a_2<Gson> gsonProvider) {
    return new RatingRepositoryFactory(apiProvider, resourcesProvider, gsonProvider);
  }

  /**
   * Yields a repository whose resources and Gson members are not yet set; get() fills them in.
   */
  public static RatingRepository newInstance(RatingServiceApi api) {
    return new RatingRepository(api);
  }

  @Override
  public RatingRepository get() {
    // Member injection must follow construction because it needs the created instance.
    RatingRepository instance = newInstance(apiProvider.get());
    // Resources and Gson are wrapped by d_2.a rather than resolved here, so they are fetched only
    // when the repository uses them.
    InjectTarget_MembersInjector.injectResources(instance, d_2.a(resourcesProvider));
    InjectTarget_MembersInjector.injectGson(instance, d_2.a(gsonProvider));
    return instance;
  }
}
