package app.di2;

import com.gartara.data.repository.pay.data.TrackableApi;

import retrofit2.Retrofit;
import rt.e_2;
import rt.j_2;
import xt.a_2;

/**
 * Provider for TrackableApi, created by ApiModule from the injected Retrofit.
 */
public final class TrackableApiFactory implements e_2<TrackableApi> {
  private final ApiModule module;

  private final a_2<Retrofit> provider;

  public TrackableApiFactory(ApiModule module, a_2<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public TrackableApi get() {
    // Each call builds a new API instance through the module.
    return provideTrackableApi(module, provider.get());
  }

  public static TrackableApiFactory create(ApiModule module, a_2<Retrofit> provider) {
    return new TrackableApiFactory(module, provider);
  }

  public static TrackableApi provideTrackableApi(ApiModule instance, Retrofit retrofit) {
    return j_2.f(instance.provideTrackableApi(retrofit));
  }
}
