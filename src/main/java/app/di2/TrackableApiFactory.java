/*
 * Supplies TrackableApi for Dagger. get resolves a Retrofit from the provider and passes it to
 * ApiModule.provideTrackableApi, and a null result makes checkNotNullFromProvides throw.
 */
package app.di2;

import com.gartara.data.repository.pay.data.TrackableApi;

import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TrackableApiFactory implements Factory<TrackableApi> {
  private final ApiModule module;

  private final Provider<Retrofit> provider;

  public TrackableApiFactory(ApiModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public TrackableApi get() {
    // The provider is resolved on every call, and this factory caches nothing.
    return provideTrackableApi(module, provider.get());
  }

  public static TrackableApiFactory create(ApiModule module, Provider<Retrofit> provider) {
    return new TrackableApiFactory(module, provider);
  }

  public static TrackableApi provideTrackableApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideTrackableApi(retrofit));
  }
}
