package app.di2;

import com.gartara.data.repository.topup.data.TopUpApi;

import retrofit2.Retrofit;
import rt.e_2;
import rt.j_2;
import xt.a_2;

/**
 * Provider for TopUpApi, created by ApiModule from the injected Retrofit.
 */
public final class TopUpApiFactory implements e_2<TopUpApi> {
  private final ApiModule module;

  private final a_2<Retrofit> provider;

  public TopUpApiFactory(ApiModule module, a_2<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public TopUpApi get() {
    // Retrofit is fetched from its provider on every call.
    return provideTopUpApi(module, provider.get());
  }

  public static TopUpApiFactory create(ApiModule module, a_2<Retrofit> provider) {
    return new TopUpApiFactory(module, provider);
  }

  public static TopUpApi provideTopUpApi(ApiModule instance, Retrofit retrofit) {
    return j_2.f(instance.provideTopUpApi(retrofit));
  }
}
