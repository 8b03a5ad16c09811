package app.di2;

import com.gartara.data.repository.airtel.AirtelApi;

import retrofit2.Retrofit;
import rt.e_2;
import rt.j_2;
import xt.a_2;

/**
 * Provider for AirtelApi, created by ApiModule from the injected Retrofit.
 */
public final class AirtelApiFactory implements e_2<AirtelApi> {
  private final ApiModule module;

  private final a_2<Retrofit> provider;

  public AirtelApiFactory(ApiModule module, a_2<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AirtelApi get() {
    // Each call builds a new instance unless a scope above this factory caches it.
    return provideAirtelApi(module, provider.get());
  }

  public static AirtelApiFactory create(ApiModule module, a_2<Retrofit> provider) {
    return new AirtelApiFactory(module, provider);
  }

  public static AirtelApi provideAirtelApi(ApiModule instance, Retrofit retrofit) {
    return j_2.f(instance.provideAirtelApi(retrofit));
  }
}
