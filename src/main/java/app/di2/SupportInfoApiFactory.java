package app.di2;

import com.gartara.data.repository.supportinfo.data.SupportInfoApi;

import retrofit2.Retrofit;
import rt.e_2;
import rt.j_2;
import xt.a_2;

/**
 * Provider for SupportInfoApi, created by ApiModule from the injected Retrofit.
 */
public final class SupportInfoApiFactory implements e_2<SupportInfoApi> {
  private final ApiModule module;

  private final a_2<Retrofit> provider;

  public SupportInfoApiFactory(ApiModule module, a_2<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SupportInfoApi get() {
    // Retrofit is fetched from its provider on each call, not held by this factory.
    return provideSupportInfoApi(module, provider.get());
  }

  public static SupportInfoApiFactory create(ApiModule module, a_2<Retrofit> provider) {
    return new SupportInfoApiFactory(module, provider);
  }

  public static SupportInfoApi provideSupportInfoApi(ApiModule instance, Retrofit retrofit) {
    return j_2.f(instance.provideSupportInfoApi(retrofit));
  }
}
