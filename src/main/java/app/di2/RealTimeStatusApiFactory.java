package app.di2;

import com.gartara.data.repository.realtimestatus.data.RealTimeStatusApi;

import retrofit2.Retrofit;
import rt.e_2;
import rt.j_2;
import xt.a_2;

/**
 * Provider for RealTimeStatusApi, created by ApiModule from the Retrofit supplied by the provider.
 */
public final class RealTimeStatusApiFactory implements e_2<RealTimeStatusApi> {
  private final ApiModule module;

  private final a_2<Retrofit> provider;

  public RealTimeStatusApiFactory(ApiModule module, a_2<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public RealTimeStatusApi get() {
    // A new API object is made each time unless a scope above this factory caches it.
    return provideRealTimeStatusApi(module, provider.get());
  }

  public static RealTimeStatusApiFactory create(ApiModule module,
      a_2<Retrofit> provider) {
    return new RealTimeStatusApiFactory(module, provider);
  }

  public static RealTimeStatusApi provideRealTimeStatusApi(ApiModule instance,
      Retrofit retrofit) {
    return j_2.f(instance.provideRealTimeStatusApi(retrofit));
  }
}
