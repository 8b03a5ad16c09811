/*
 * Supplies RatingServiceApi for Dagger. get resolves a Retrofit from the provider and passes it to
 * ApiModule.provideRatingServiceApi, and a null result is rejected with an exception by
 * checkNotNullFromProvides.
 */
package app.di2;

import com.gartara.data.repository.rating_service.data.RatingServiceApi;

import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RatingServiceApiFactory implements Factory<RatingServiceApi> {
  private final ApiModule module;

  private final Provider<Retrofit> provider;

  public RatingServiceApiFactory(ApiModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public RatingServiceApi get() {
    // The provider is asked each time, and nothing is cached in this factory.
    return provideRatingServiceApi(module, provider.get());
  }

  public static RatingServiceApiFactory create(ApiModule module,
      Provider<Retrofit> provider) {
    return new RatingServiceApiFactory(module, provider);
  }

  /**
   * Static form taking an already resolved Retrofit instead of a provider.
   */
  public static RatingServiceApi provideRatingServiceApi(ApiModule instance,
      Retrofit retrofit) {
    // The result of Preconditions.checkNotNullFromProvides is returned in place of the module's value, so the caller gets what it
    // hands back.
    return Preconditions.checkNotNullFromProvides(instance.provideRatingServiceApi(retrofit));
  }
}
