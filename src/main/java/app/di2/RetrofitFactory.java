package app.di2;

import retrofit2.Retrofit;
import app.network.BaseRetrofit;
import rt.e_2;
import rt.j_2;
import xt.a_2;

/**
 * Provider for the Retrofit from provideTridenaryRetrofit, one of three NetworkModule variants
 * over BaseRetrofit.
 */
public final class RetrofitFactory implements e_2<Retrofit> {
  private final NetworkModule module;

  private final a_2<BaseRetrofit> clientProvider;

  public RetrofitFactory(NetworkModule module, a_2<BaseRetrofit> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, clientProvider.get());
  }

  public static RetrofitFactory create(NetworkModule module,
      a_2<BaseRetrofit> clientProvider) {
    return new RetrofitFactory(module, clientProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule instance, BaseRetrofit client) {
    // Differs from RetrofitFactory2 and RetrofitFactory3 only in the module method it calls.
    return j_2.f(instance.provideTridenaryRetrofit(client));
  }
}
