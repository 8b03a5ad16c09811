package app.di2;

import com.gartara.data.repository.share.data.BeneficiaryApi;

import retrofit2.Retrofit;
import rt.e_2;
import rt.j_2;
import xt.a_2;

/**
 * Provider for BeneficiaryApi, created by ApiModule from the injected Retrofit.
 */
public final class BeneficiaryApiFactory implements e_2<BeneficiaryApi> {
  private final ApiModule module;

  private final a_2<Retrofit> provider;

  public BeneficiaryApiFactory(ApiModule module, a_2<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public BeneficiaryApi get() {
    // Each call builds a new instance unless a scope above this factory caches it.
    return provideBeneficiaryApi(module, provider.get());
  }

  public static BeneficiaryApiFactory create(ApiModule module, a_2<Retrofit> provider) {
    return new BeneficiaryApiFactory(module, provider);
  }

  public static BeneficiaryApi provideBeneficiaryApi(ApiModule instance, Retrofit retrofit) {
    return j_2.f(instance.provideBeneficiaryApi(retrofit));
  }
}
